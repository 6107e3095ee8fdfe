/*
 * Applies a new search bar response to the nearby fragment by setting the search bar and its
 * description; for the tag-cloud view it also refreshes the filter badge and requests filter
 * results.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.features.filters.NearbyFilterFlowManager
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.tagcloud.TagCloudViewType
import app.nl.galralix.fragment.home.NearbyFilterEvent
import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse

/**
 * Lambda callback from openSearchBarFilter's result handling.
 * Handles searchbar response logic including tag cloud filter integration.
 */
internal class SearchBarResponseHandler(
    private val fragment: NearbyFragment
) : (NearbySearchBarResponse) -> Unit {

    override fun invoke(newSearchbarResponse: NearbySearchBarResponse) {
        fragment.applySearchBar(newSearchbarResponse.searchBar)
        fragment.updateSearchbarUIDescription(newSearchbarResponse.searchBar.description)

        // Other view types stop after the description update.
        if (newSearchbarResponse.searchBar.nearbyView == TagCloudViewType.TAG.type) {
            fragment.updateFilterMenuItemBadge()
            // Falls back to an empty FilterCriteria() when the shared criteria are null.
            fragment.viewModel.filterActionHandler(
                NearbyFilterEvent.RetrieveFilterResults(
                    NearbyFilterFlowManager.filterCriteria ?: FilterCriteria()
                )
            )
        }
    }
}
