/*
 * Runs the home-screen filter requests through FilterRepository in coroutine scopes supplied by
 * the caller, and reports each successful result to the caller as a FilterEvent. The shared
 * filterCriteria field records the last applied criteria; results that route to Nearby pass their
 * criteria to NearbyFilterFlowManager instead. Only fetchFilters cancels its own previous job, so
 * other fetches can finish in any order. Resources that are not Success are ignored.
 */
package app.nl.galralix.features.filters

import app.nl.galralix.features.filters.enum_.FilterAction
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.filters.model.FilterResultResponse
import app.nl.galralix.features.filters.repository.FilterRepository
import app.nl.galralix.features.filters.utils.FilterFlow
import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.features.search.common.SearchConstants
import app.nl.galralix.fragment.home.FilterEvent
import app.nl.galralix.fragment.home.NearbyFilterEvent
import app.nl.galralix.interfaces.CitySelectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HomeFilterFlowManager : CitySelectHelper {
    internal val repository = FilterRepository

    /**
     * Written only through updateFilterCriteria, after a successful load or on reset.
     */
    var filterCriteria: FilterCriteria? = null
    /**
     * On a reset, fetchFilters reads this response's filters; if it is null, the stored criteria
     * become null.
     */
    var filterCriteriaResponse : FilterCriteriaResponse? = null

    /**
     * Only the latest fetchFilters job is kept. Each call cancels it, so calls spaced less than
     * FILTER_DELAY_IN_MS apart leave only the last one to reach the repository.
     */
    private var debounceJob: Job? = null

    fun handleFilterCriteria(
        cityUnique: String? = null,
        filterCriteriaResponse: FilterCriteriaResponse,
        coroutineScope: CoroutineScope,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        // The response decides between a HOME-flow result search with its own filters and opening
        // city planning with no result payload.
        if (filterCriteriaResponse.shouldExecuteSearchCall) {
            fetchFilterSearchResults(FilterFlow.HOME,cityUnique,filterCriteriaResponse.filters, coroutineScope, onFilterAction)
        } else {
            onFilterAction(FilterEvent.LaunchCityPlanning())
        }
    }

    fun fetchFilters(
        filterCriteria: FilterCriteria? = null,
        resetFilters: Boolean,
        coroutineScope: CoroutineScope,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        // Without this cancel, each debounced call would still run its own fetch once its delay
        // ended.
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            // Debounce consecutive filter changes unless the filters are being reset
            if (!resetFilters) delay(SearchConstants.FILTER_DELAY_IN_MS)

            // On reset, the caller first gets the passed criteria and the stored criteria fall
            // back to the response's filters. A later Success then overwrites them with the passed
            // criteria.
            if (resetFilters) {
                onFilterAction(FilterEvent.UpdateFilterCriteria(filterCriteria))
                updateFilterCriteria(filterCriteriaResponse?.filters)
            }

            repository.fetchFilters(
                selectedCity?.unique ?: "",
                filterCriteria,
                resetFilters
            ).collect { result ->
                if (result is Resource.Success) {
                    updateFilterCriteria(filterCriteria)
                    onFilterAction(FilterEvent.LoadFilters(result.data))

                }
            }
        }
    }

    internal fun updateFilterCriteria(filterCriteria: FilterCriteria?) {
        this.filterCriteria = filterCriteria
    }

    fun fetchFilterSearchResults(
        flow : FilterFlow = FilterFlow.FILTER,
        cityUnique : String? = null ,
        filterCriteria: FilterCriteria?,
        coroutineScope: CoroutineScope,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        coroutineScope.launch {
            if (filterCriteria != null) {
                // The city is chosen in this order: the explicit argument, then the selected city,
                // then an empty string.
                val cityUnique = cityUnique ?: selectedCity?.unique ?: ""
                repository.fetchFilterResults(
                    cityUnique,
                    flow,
                    filterCriteria
                ).collect { result ->
                    if (result is Resource.Success) {
                        result.data?.let {
                            executeFilterAction(it) { event ->
                                if (event != NearbyFilterEvent.LaunchNearby) {
                                    updateFilterCriteria(filterCriteria)
                                } else {
                                    NearbyFilterFlowManager.syncHomeFilterCriteria(
                                        filterCriteria
                                    )
                                }
                                onFilterAction(event)
                            }
                        }
                    }
                }
            }
        }
    }

    fun fetchFilterCriteria(
        reset: Boolean = false,
        coroutineScope: CoroutineScope,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        coroutineScope.launch {
            repository.fetchFilterCriteria(selectedCity?.unique ?: "", reset).collect { result ->
                if (result is Resource.Success) {
                    result.data?.let { response ->
                        onFilterAction(FilterEvent.ModifyFilterCriteria(response))
                        // The caller sees the new response before filterCriteria changes, so
                        // handlers that read it still get the previous criteria.
                        updateFilterCriteria(response.filters)

                    }
                }
            }
        }
    }

    internal fun executeFilterAction(
        response: FilterResultResponse,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        // DEAL_MAP_DEALS and a null action emit nothing. The caller then gets no event, and
        // fetchFilterSearchResults leaves the stored criteria unchanged.
        when (response.action) {
            FilterAction.CITY_PLANNING -> {
                onFilterAction(FilterEvent.LaunchCityPlanning(response))
            }

            FilterAction.CHANGE_CITY -> {
                onFilterAction(FilterEvent.ChangeCitySelect(response.cityUnique))
            }

            FilterAction.DEALS -> {
                onFilterAction(FilterEvent.LoadFilterResults(response))

            }
            FilterAction.NEARBY -> {
                onFilterAction(NearbyFilterEvent.LaunchNearby)
            }
            FilterAction.DEAL_MAP_DEALS, null -> {}
        }
    }
}
