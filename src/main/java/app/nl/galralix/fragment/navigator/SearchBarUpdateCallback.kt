/*
 * Puts one of two fragment-specific handlers behind a single (Any) -> Unit, so callers can pass
 * any search bar response. The chosen constructor fixes the handler, and invoke forwards each
 * response to it.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse

/**
 * Applies an updated search bar to the nearby or the restaurant tab.
 */
internal class SearchBarUpdateCallback private constructor(
    private val onResponse: (Any) -> Unit
) : (Any) -> Unit {

    constructor(fragment: NearbyFragment) : this({ response ->
        val newSearchbarResponse = response as NearbySearchBarResponse
        fragment.applySearchBar(newSearchbarResponse.searchBar)
        fragment.updateSearchbarUIDescription(newSearchbarResponse.searchBar.description)
    })

    constructor(fragment: RestaurantFragment) : this({ response ->
        val newSearchbar = response as RestaurantSearchBarResponse
        fragment.updateMapFilters()
        fragment.applySearchBar(newSearchbar)
        fragment.loadRestaurantList()

        // If the map fragment is null, or if this call returns null, the initial map region is set
        // up instead.
        fragment.restaurantDealsMapFragment?.updateSearchbar(newSearchbar.searchBar) ?: kotlin.run {
            fragment.setupInitialMapRegion()
        }
    })

    override fun invoke(response: Any) = onResponse(response)
}
