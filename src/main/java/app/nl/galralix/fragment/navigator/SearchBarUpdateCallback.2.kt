package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse

internal class SearchBarUpdateCallback(
    private val fragment: RestaurantFragment
) : (RestaurantSearchBarResponse) -> Unit {
    override fun invoke(newSearchbar: RestaurantSearchBarResponse) {
        fragment.updateMapFilters()
        fragment.applySearchBar(newSearchbar)
        fragment.loadRestaurantList()

        // The initial map region is set up instead when there is no map fragment, or when
        // updateSearchbar yields null.
        fragment.restaurantDealsMapFragment?.updateSearchbar(newSearchbar.searchBar) ?: run {
            fragment.setupInitialMapRegion()
        }
    }
}
