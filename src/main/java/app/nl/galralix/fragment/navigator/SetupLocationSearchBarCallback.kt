/*
 * Applies a new search bar to the map, then loads the restaurant list.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse

internal class SetupLocationSearchBarCallback(
    private val fragment: RestaurantFragment
) : (RestaurantSearchBarResponse) -> Unit {
    override fun invoke(newSearchBar: RestaurantSearchBarResponse) {
        // The run block sets up the initial map region when restaurantDealsMapFragment is null or
        // updateSearchbar returns null.
        fragment.restaurantDealsMapFragment?.updateSearchbar(newSearchBar.searchBar) ?: run {
            fragment.setupInitialMapRegion()
        }

        fragment.loadRestaurantList()
    }
}
