/*
 * A search-bar callback that passes each new LMDSearchBar straight to the fragment's
 * applySearchBar.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.LMDSearchBar

class LmdNewSearchBarCallback(
    private val lmdFragment: LmdFragment,
    private val latitude: Double,
    private val longitude: Double
) : (LMDSearchBar) -> Unit {
    override fun invoke(newSearchBar: LMDSearchBar) {
        lmdFragment.applySearchBar(newSearchBar)
    }
}
