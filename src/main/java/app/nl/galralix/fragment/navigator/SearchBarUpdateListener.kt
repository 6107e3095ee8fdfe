/*
 * Applies each new restaurant search bar response to the fragment and keeps the deals map, or its
 * initial region, in step.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse

internal class SearchBarUpdateListener(
    private val restaurantFragment: RestaurantFragment,
) : (RestaurantSearchBarResponse) -> Unit {
    override fun invoke(newSearchBar: RestaurantSearchBarResponse) {
        restaurantFragment.applySearchBar(newSearchBar)

        // Without a map fragment there is nothing to update, so the initial map region is set up
        // instead.
        if (restaurantFragment.restaurantDealsMapFragment != null) {
            restaurantFragment.restaurantDealsMapFragment?.updateSearchbar(newSearchBar.searchBar)
        } else {
            restaurantFragment.setupInitialMapRegion()
        }
    }
}
