package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse

internal class SearchBarUpdateCallback(
    private val fragment: NearbyFragment,
) : (NearbySearchBarResponse) -> Unit {
    override fun invoke(newSearchbarResponse: NearbySearchBarResponse) {
        // Both calls read the same response: the search bar is applied first, then its description
        // is shown.
        fragment.applySearchBar(newSearchbarResponse.searchBar)
        fragment.updateSearchbarUIDescription(newSearchbarResponse.searchBar.description)
    }
}
