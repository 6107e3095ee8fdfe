/*
 * Applies a fetched search bar to the restaurant fragment and hides the fragment's loader
 * afterwards, whichever branch ran.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse

internal class ReloadSearchBarCallback(
    private val forced: Boolean,
    private val fragment: RestaurantFragment
) : (RestaurantSearchBarResponse) -> Unit {
    override fun invoke(searchBar: RestaurantSearchBarResponse) {
        // A forced reload or an elapsed reload interval applies the search bar outright; otherwise
        // the fragment decides.
        if (forced || fragment.shouldReloadFromInterval()) {
            fragment.applySearchBar(searchBar)
        } else {
            fragment.applySearchBarIfNeeded(searchBar)
        }
        fragment.hideLoader()
    }
}
