/*
 * Callback that forwards each personalization list item it receives to the drawer adapter's
 * updateOrAddPersonalizationView, with no checks or processing of its own.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.features.restaurant.adapter.RestaurantDrawerAdapter
import app.nl.galralix.features.restaurant.model.RestaurantListItem

internal class UpdatePersonalizationCallback(
    private val restaurantDrawerAdapter: RestaurantDrawerAdapter
) : (RestaurantListItem.Personalization) -> Unit {
    override fun invoke(personalizationView: RestaurantListItem.Personalization) {
        restaurantDrawerAdapter.updateOrAddPersonalizationView(personalizationView)
    }
}
