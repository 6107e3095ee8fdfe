/*
 * Forwards deal-search actions to TweakWiseFlowManager and HomeFilterFlowManager, launching most
 * calls in viewModelScope so they are cancelled when the view model is cleared. Each launched
 * coroutine passes itself as coroutineScope, tying the manager's work to it. State callbacks are
 * re-emitted through emit in a new viewModelScope launch. Deal search options come from
 * SearchRepository into the options LiveData.
 */
package app.nl.galralix.features.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nl.galralix.features.filters.HomeFilterFlowManager
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.features.search.common.SearchActionRequest
import app.nl.galralix.features.search.repository.SearchRepository
import app.nl.galralix.fragment.home.emit
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DealListSearchViewModel : ViewModel() {

    /**
     * Search configuration of a deal. Populated by calling getOptions()
     */
    val options = MutableLiveData<SearchDealsConfiguration?>()

    /**
     * Passed as the first argument to SearchRepository.getOptions by getOptions().
     */
    private val DEAL_DETAILS = "deal-details"

    fun getExperiences(cityUnique: String, tag: String) = viewModelScope.launch {
        TweakWiseFlowManager.getExperiences(
            cityUnique = cityUnique,
            tag = tag,
            coroutineScope = this
        )
    }

    fun updateSearch(request: SearchActionRequest) = viewModelScope.launch {
        TweakWiseFlowManager.updateSearch(
            request = request,
            coroutineScope = this
        )
    }

    /**
     * Returns the Job at once; both managers start inside the one launched coroutine.
     */
    suspend fun startTweakWiseFlow() = viewModelScope.launch {
        // Reads HomeFilterFlowManager.filterCriteria as it stands now, before the fetch below
        // starts, so criteria fetched by this call are not passed here.
        TweakWiseFlowManager.startTweakWise(
            filterCriteria = HomeFilterFlowManager.filterCriteria,
            coroutineScope = this
        ) { state ->
            viewModelScope.launch { emit(state) }
        }

        HomeFilterFlowManager.fetchFilterCriteria(coroutineScope = this) { state ->
            viewModelScope.launch { emit(state) }
        }
    }

    suspend fun fetchProducts(
        query: String?,
        popularCid: String?,
        preferenceCid: String?,
        fetchNextPage: Boolean
    ) = viewModelScope.launch {
        // With fetchNextPage the manager may append to earlier results rather than start over.
        TweakWiseFlowManager.fetchProducts(
            query,
            popularCid,
            preferenceCid,
            fetchNextPage,
            coroutineScope = this
        ) { state ->
            viewModelScope.launch { emit(state) }
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the launched calls above.
     */
    fun clearResults() {
        TweakWiseFlowManager.clearResults()
    }

    fun updateQuery(query: String) {
        TweakWiseFlowManager.updateQuery(query)
    }

    fun getOptions(unique: String) = viewModelScope.launch {
        val options = SearchRepository.getInstance().getOptions(DEAL_DETAILS, unique = unique)
        // A null result keeps the previous options, and an equal result posts nothing, so
        // observers are not notified twice for the same configuration.
        if (options != null && this@DealListSearchViewModel.options.value != options) {
            this@DealListSearchViewModel.options.postValue(options)
        }
    }
}
