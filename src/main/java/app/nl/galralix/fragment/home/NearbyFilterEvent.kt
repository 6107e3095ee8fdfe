/*
 * Groups the nearby-filter events as nested types, each extending FilterEvent directly and
 * carrying the data its handler needs, such as criteria, results or search-bar values.
 */
package app.nl.galralix.fragment.home

import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.filters.model.nearby.NearbyFilterResultResponse

sealed class NearbyFilterEvent : FilterEvent() {
    class ModifyFilterCriteria(val filterCriteriaResponse: FilterCriteriaResponse?) : FilterEvent()
    class RetrieveFilterResults(val filterCriteria: FilterCriteria?) : FilterEvent()
    class LoadNearbyFilterResults(val nearbyFilterResultResponse: NearbyFilterResultResponse) : FilterEvent()
    /**
     * Only point is required; location and filterCriteria may be null.
     */
    class PatchSearchBar(val point: String, val location: String?, val filterCriteria: FilterCriteria?) : FilterEvent()
    /**
     * Carries no data, so one shared object instance serves every use.
     */
    object LaunchNearby : FilterEvent()
    class ApplyDealList(val nearbyFilterResultResponse: NearbyFilterResultResponse?) : FilterEvent()
}
