/*
 * Holds the filter results and current criteria for a nearby search, fetching them through
 * NearbyFilterFlowManager in viewModelScope and routing the manager's events into the two LiveData
 * fields; point keeps the location string that resetFilters reuses.
 */
package app.nl.galralix.features.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.nl.galralix.features.filters.NearbyFilterFlowManager
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.fragment.home.FilterEvent
import app.nl.galralix.interfaces.CitySelectHelper

import kotlinx.coroutines.launch

class NearbyFilterViewModel : ViewModel(), CitySelectHelper {
    private val filterResponse: MutableLiveData<FilterResponse> = MutableLiveData()
    var filterCriteria: MutableLiveData<FilterCriteria> = MutableLiveData()
    var point: MutableLiveData<String> = MutableLiveData()

    fun getFilterResponse(): MutableLiveData<FilterResponse> {
        return filterResponse
    }

    fun updateFilterCriteria(newCriteria: FilterCriteria?) {
        filterCriteria.value = newCriteria
    }

    /**
     * Events other than UpdateFilterCriteria and LoadFilters are ignored, and the launched
     * coroutine is cancelled when the ViewModel is cleared.
     */
    fun getFilters(point: String, filterCriteria: FilterCriteria? = null, resetFilters: Boolean? = null) {
        viewModelScope.launch {
            NearbyFilterFlowManager.fetchFilters(filterCriteria, resetFilters, point, this) { actions ->
                when (actions) {
                    is FilterEvent.UpdateFilterCriteria -> updateFilterCriteria(actions.filterCriteria)
                    is FilterEvent.LoadFilters -> filterResponse.setValue(actions.filters)

                    else -> {}
                }
            }

        }
    }

    fun resetFilters() {
        // Does nothing until point has a value; otherwise refetches for that point with no
        // criteria and resetFilters set to true.
        point.value?.let { getFilters(it, null, true) }
    }


}
