/*
 * Runs the nearby-filter flow as a single shared object. Each public fetch launches a repository
 * call in the caller's coroutine scope, collects the returned flow, and reports results as
 * FilterEvent or NearbyFilterEvent callbacks. Results other than Resource.Success are ignored.
 * Every success path also rewrites the shared filterCriteria. fetchFilterCriteria is the only
 * place that stores filterCriteriaResponse, which fetchFilters later reads when it updates or
 * resets criteria.
 */
package app.nl.galralix.features.filters

import app.nl.galralix.features.filters.enum_.FilterAction
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.nearby.NearbyFilterResultResponse
import app.nl.galralix.features.filters.repository.FilterRepository
import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.features.search.common.SearchConstants
import app.nl.galralix.fragment.home.FilterEvent
import app.nl.galralix.fragment.home.NearbyFilterEvent
import app.nl.galralix.interfaces.CitySelectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NearbyFilterFlowManager : CitySelectHelper {
    internal val repository = FilterRepository
    /**
     * Tracks only the pending fetchFilters launch, so a newer fetchFilters call can cancel it. The
     * other fetch methods are not tracked and are never cancelled here.
     */
    private var debounceJob: Job? = null
    var searchBarLocation: String? = null
    var selectedLocationInHomeFilter: String? = null
    var searchBarPoint: String = ""
    var filterCriteria: FilterCriteria? = null
    var filterCriteriaResponse: FilterCriteriaResponse? = null

    fun fetchFilters(
        filterCriteria: FilterCriteria? = null,
        resetFilters: Boolean? = null,
        point: String? = null,
        coroutineScope: CoroutineScope,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        // Cancelling before launching means calls made within FILTER_DELAY_IN_MS of each other
        // collapse into the last one. An older job cancelled during its delay sends no events.
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            // Debounce: a newer call cancels this one during the wait
            delay(SearchConstants.FILTER_DELAY_IN_MS)
            if (filterCriteria != null || resetFilters == true) {

                onFilterAction(FilterEvent.UpdateFilterCriteria(filterCriteria))
                // Before the repository call, the stored criteria take the filters of the last
                // stored criteria response, or null if none exists. A success below then replaces
                // them with the argument.
                updateFilterCriteria(filterCriteriaResponse?.filters)
            }
            // A null point is sent as an empty string, and resetFilters may reach the repository
            // as null.
            repository.fetchNearbyFilters(point ?: "", filterCriteria, resetFilters).collect { result ->
                if (result is Resource.Success) {
                    updateFilterCriteria(filterCriteria)
                    onFilterAction(FilterEvent.LoadFilters(result.data))
                }
            }
        }
    }

    private fun updateFilterCriteria(filterCriteria: FilterCriteria?) {
        this.filterCriteria = filterCriteria
    }

    fun fetchFilterSearchResults(
        point: String,
        location: String?,
        page: Int,
        filterCriteria: FilterCriteria?,
        coroutineScope: CoroutineScope,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        coroutineScope.launch {
            // With null criteria a coroutine still launches, but nothing is fetched and no
            // callback fires.
            filterCriteria?.let {
                val filterResultFlow = repository.fetchNearbyFilterResults(point, location, page, filterCriteria)
                filterResultFlow.collect { result ->
                    if (result is Resource.Success) {
                        updateFilterCriteria(filterCriteria)
                        result.data?.let { executeFilterAction(it, onFilterAction) }
                    }
                }
            }
        }
    }

    fun fetchFilterCriteria(
        point: String,
        reset: Boolean = false,
        filterCriteria: FilterCriteria? = null,
        coroutineScope: CoroutineScope,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        coroutineScope.launch {
            // The location comes from the shared searchBarLocation, not from a parameter, with
            // null sent as an empty string.
            val filterResultFlow = repository.fetchNearbyFilterCriteria(point, searchBarLocation ?: "", filterCriteria, reset)
            filterResultFlow.collect { result ->
                if (result is Resource.Success) {
                    result.data?.let {
                        // Kept so that a later fetchFilters update or reset can restore these
                        // filters.
                        filterCriteriaResponse = it
                        updateFilterCriteria(it.filters)
                        handleFilterCriteria(it, onFilterAction) }
                }
            }
        }
    }

    private fun handleFilterCriteria(
        filterCriteriaResponse: FilterCriteriaResponse,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        if (filterCriteriaResponse.shouldExecuteSearchCall) {
            // A location chosen in the home filter moves into searchBarLocation once and is then
            // cleared, so it only affects this patch.
            selectedLocationInHomeFilter?.let {
                searchBarLocation = it
                selectedLocationInHomeFilter = null
            }
            onFilterAction(NearbyFilterEvent.PatchSearchBar(searchBarPoint, searchBarLocation, filterCriteriaResponse.filters))
        } else {
            onFilterAction(NearbyFilterEvent.ApplyDealList(null))
        }
    }

    private fun executeFilterAction(
        response: NearbyFilterResultResponse,
        onFilterAction: (FilterEvent) -> Unit
    ) {
        // Any action not listed here sends no event, although filterCriteria was already updated
        // by the caller.
        when (response.action) {
            FilterAction.DEALS -> onFilterAction(NearbyFilterEvent.LoadNearbyFilterResults(response))
            FilterAction.NEARBY -> onFilterAction(NearbyFilterEvent.LaunchNearby)
            FilterAction.DEAL_MAP_DEALS -> onFilterAction(NearbyFilterEvent.ApplyDealList(response))
            else -> { /* No action needed */ }
        }
    }

    /**
     * With null input, every copied field is null, so filterCriteria becomes a FilterCriteria
     * holding only nulls rather than null itself.
     */
    fun syncHomeFilterCriteria(filterCriteria: FilterCriteria? = HomeFilterFlowManager.filterCriteria) {
        val sorting = filterCriteria?.sorting
        val categories = filterCriteria?.categories
        val priceRange = filterCriteria?.priceRange
        val rating = filterCriteria?.rating
        val distance = filterCriteria?.distance
        // The constructor takes distance before rating, so this order must match its parameters.
        val newCriteria = FilterCriteria(sorting, categories, priceRange, distance, rating)

        this.filterCriteria = newCriteria
    }
}
