/*
 * Reacts to nearby view model events by updating the nearby fragment's map, markers, search bar
 * and paged deal list. Each event first reads the shared search bar point from
 * NearbyFilterFlowManager, then the matching branch calls into the fragment. Event types not
 * listed fall through and are ignored.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.features.filters.NearbyFilterFlowManager
import app.nl.galralix.features.tagcloud.TagCloudViewType
import app.nl.galralix.fragment.home.NearbyFilterEvent
import app.nl.galralix.nearby.NearbyViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NearbyEventsCollector(
    private val fragment: NearbyFragment,
) : FlowCollector<NearbyViewModel.Event> {
    override suspend fun emit(event: NearbyViewModel.Event) {
        val point: List<String> =
            NearbyFilterFlowManager.searchBarPoint
                .split(",")
        val pointLat = point[0]
        val pointLong = point[1]

        when (event) {
            is NearbyViewModel.Event.LoadNearby -> {
                fragment.updateMarkers()

                // The filter action is visible only when the search bar's nearby view equals the
                // tag type; otherwise it is made invisible.
                if (fragment.viewModel.searchBar?.nearbyView == TagCloudViewType.TAG.type) {
                    fragment.binding?.itemSearchbar?.actionFilter.visible()
                } else {
                    fragment.binding?.itemSearchbar?.actionFilter.invisible()
                }
                fragment.hideInspirationIfNecessary()
                fragment.pagedListAdapter?.submitData(event.pagingData)

                // Reset only after the list has been submitted.
                fragment.viewModel.modifyFilterCriteria = false
            }
            is NearbyViewModel.Event.UpdateBadge -> fragment.updateFilterMenuItemBadge()

            is NearbyViewModel.Event.UpdateHeader -> {
                fragment.viewModel.searchBar?.let {
                    // The description is not updated when the search bar or its description is
                    // null.
                    it.description?.let { description ->
                        fragment.updateSearchbarUIDescription(
                            "$description",
                        )
                    }
                }
            }

            is NearbyViewModel.Event.UpdateMap -> {
                // set nearby center point and determine where the map should move
                fragment.setupInitialMapRegion(pointLat.toDouble(), pointLong.toDouble())
                fragment.updateMapLocation(pointLat.toDouble(), pointLong.toDouble())

                // When there is no search bar, selectedIdentifier, the markers and the city are
                // all left unchanged.
                fragment.viewModel.searchBar?.let {
                    fragment.selectedIdentifier = it.nearbyIdentifier
                    // update the map
                    fragment.updateMarkers()
                    fragment.updateSearchBarCity(it.title)
                }
            }

            is NearbyViewModel.Event.ApplyDealList -> {
                fragment.viewModel.searchBar?.let {
                    fragment.updateSearchBarCity(it.title)
                }

                fragment.applyDealList(pointLat.toDouble(), pointLong.toDouble())

                // Syncing must run before the patch is built, because the patch reads
                // NearbyFilterFlowManager's point, location and criteria when it is constructed.
                if (event.forceSearchbarUpdate) {
                    NearbyFilterFlowManager.syncHomeFilterCriteria()
                    // send the synced point, location and criteria as a search bar patch
                    fragment.viewModel.filterActionHandler(
                        NearbyFilterEvent.PatchSearchBar(
                            NearbyFilterFlowManager.searchBarPoint,
                            NearbyFilterFlowManager.searchBarLocation,
                            NearbyFilterFlowManager.filterCriteria,
                        ),
                    )
                }

                // Markers are updated last, after the deal list and any search bar patch.
                fragment.updateMarkers()
            }
            else -> {}
        }
    }
}
