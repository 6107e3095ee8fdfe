/*
 * Search-bar callback that always applies the given response through the fragment's
 * applySearchBar, with no reload check.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse

private class HotelUseCurrentLocationUpdate(
    private val fragment: HotelFragment,
) : (HotelSearchBarResponse) -> Unit {

    override fun invoke(newSearchBar: HotelSearchBarResponse) = fragment.applySearchBar(newSearchBar)
}
