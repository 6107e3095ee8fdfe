/*
 * Holds the filter screen's data and state. getFilters starts a coroutine that asks
 * HomeFilterFlowManager for filters and reacts to the events it emits. Criteria events update
 * filterCriteria. Load events publish the response, run the caller's callback and move screenState
 * to Ready. resetFilters is getFilters with the reset flag set.
 */
package app.nl.galralix.features.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nl.galralix.features.filters.HomeFilterFlowManager
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.fragment.home.FilterEvent
import app.nl.galralix.interfaces.CitySelectHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FilterViewModel : ViewModel(), CitySelectHelper {
    val filterResponse = MutableLiveData<FilterResponse>()


    var filterCriteria = MutableLiveData<FilterCriteria>()

    /**
     * The state starts as Loading, and nothing here returns it to Loading, so after the first
     * successful load it stays Ready.
     */
    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()

    fun getFilters(
        filterCriteria: FilterCriteria? = null,
        resetFilters: Boolean = false,
        onFiltersLoaded: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            // The coroutine's own scope is passed in, so work the manager starts there is
            // cancelled with viewModelScope.
            HomeFilterFlowManager.fetchFilters(
                filterCriteria,
                resetFilters,
                this
            ) { actions ->
                when (actions) {
                    is FilterEvent.UpdateFilterCriteria -> {
                        updateFilterCriteria(actions.filterCriteria)
                    }
                    is FilterEvent.LoadFilters -> {
                        // The response is set before the callback runs and before the state
                        // becomes Ready, so both can already read the new filters.
                        filterResponse.value = actions.filters
                        onFiltersLoaded?.invoke()
                        updateScreenState(ScreenState.Ready)
                    }
                    else -> {}
                }
            }
        }
    }

    fun resetFilters(onFiltersReset: (() -> Unit)? = null) {
        // The reset callback is passed as onFiltersLoaded, so it runs only once a LoadFilters
        // event arrives.
        getFilters(resetFilters = true) {
            onFiltersReset?.invoke()
        }
    }

    /**
     * Criteria arrive through FilterEvent.UpdateFilterCriteria, independently of the LoadFilters
     * event. A reset's null criteria become empty criteria.
     */
    private fun updateFilterCriteria(newCriteria: FilterCriteria?) {
        filterCriteria.value = newCriteria ?: FilterCriteria()
    }

    private fun updateScreenState(state: ScreenState) {
        _screenState.value = state
    }


    sealed class ScreenState {
        object Loading : ScreenState()
        object Ready : ScreenState()
    }
}
