/*
 * Closed set of rows the restaurant list can show. The objects stand for rows without data, and
 * the classes carry the deal or personalization data they render.
 */
package app.nl.galralix.features.restaurant.model

import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemRestaurant
import app.nl.galralix.models.resources.WhyNotDealResource

sealed class RestaurantListItem {
    class RestaurantDeal(val whyNotDealResource: WhyNotDealResource) : RestaurantListItem()

    object AvailableOnDifferentDate : RestaurantListItem()

    /**
     * Gathers several single deals into one row.
     */
    class GroupDeals(val restaurantDeals: ArrayList<RestaurantDeal>) : RestaurantListItem()

    object NoDeals : RestaurantListItem()

    class Personalization(val personalizationPlanningItemRestaurant: PersonalizationPlanningItemRestaurant) : RestaurantListItem()
}
