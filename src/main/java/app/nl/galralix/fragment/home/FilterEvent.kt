/*
 * Defines the closed set of filter-screen events sent through FilterEventHandler.eventFlow. Object
 * cases are singletons; class cases hold their payload and compare by identity.
 */
package app.nl.galralix.fragment.home

import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.FilterResultResponse

sealed class FilterEvent {

    /**
     * The payload defaults to null, so this event can be raised without a result.
     */
    class LaunchCityPlanning(
        val filterResultResponse: FilterResultResponse? = null
    ) : FilterEvent()

    class RetrieveFilterResults(
        val filterCriteria: FilterCriteria?
    ) : FilterEvent()

    class FilterTagCloudResults(val tagCloudCategory: String?): FilterEvent()

    class ModifyFilterCriteria(
        val filterCriteriaResponse: FilterCriteriaResponse?
    ) : FilterEvent()

    object LaunchCitySelect : FilterEvent()

    class ChangeCitySelect(val cityUnique: String?) : FilterEvent()

    class UpdateFilterCriteria(val filterCriteria: FilterCriteria?) : FilterEvent()

    /**
     * Here and in LoadFilterResults the payload is non-null, unlike the other class cases.
     */
    class LoadFilters(val filters: FilterResponse) : FilterEvent()

    class LoadFilterResults(
        val filterResultResponse: FilterResultResponse
    ) : FilterEvent()
}
