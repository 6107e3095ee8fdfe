/*
 * Search-bar callback: when forced or the reload interval check passes it always applies the bar;
 * otherwise applySearchBarIfNeeded decides.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse

private class HotelReloadSearchBar(
    private val forced: Boolean,
    private val fragment: HotelFragment
) : (HotelSearchBarResponse) -> Unit {

    override fun invoke(searchBar: HotelSearchBarResponse) {
        if (forced || fragment.shouldReloadFromInterval()) fragment.applySearchBar(searchBar)
        else fragment.applySearchBarIfNeeded(searchBar)
    }
}
