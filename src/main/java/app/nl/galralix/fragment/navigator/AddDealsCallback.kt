/*
 * Function object that takes a list of restaurant list items and passes that same list to the
 * drawer adapter's addItems method.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.features.restaurant.adapter.RestaurantDrawerAdapter
import app.nl.galralix.features.restaurant.model.RestaurantListItem

internal class AddDealsCallback(
    private val restaurantDrawerAdapter: RestaurantDrawerAdapter
) : (ArrayList<RestaurantListItem>) -> Unit {
    override fun invoke(deals: ArrayList<RestaurantListItem>) {
        restaurantDrawerAdapter.addItems(deals)
    }
}
