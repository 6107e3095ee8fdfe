package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.NearbySearchBar

/**
 * Lambda callback from reloadSearchBar.
 * Handles searchbar reload logic based on interval and forced flag.
 */
internal class SearchBarReloadHandler(
    private val forced: Boolean,
    private val fragment: NearbyFragment
) : (NearbySearchBar) -> Unit {

    override fun invoke(searchBar: NearbySearchBar) {
        // A forced reload or an elapsed interval always applies the bar. Otherwise the fragment
        // decides whether applying is needed.
        if (forced || fragment.shouldReloadFromInterval()) {
            fragment.applySearchBar(searchBar)
        } else {
            fragment.applySearchBarIfNeeded(searchBar)
        }
    }
}
