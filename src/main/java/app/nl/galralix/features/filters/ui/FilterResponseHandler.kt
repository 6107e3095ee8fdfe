/*
 * Stores each filter response in shared Compose state and sets the loading flag from it.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState

import app.nl.galralix.features.filters.model.FilterResponse

class FilterResponseHandler(
    private val filterResponse: MutableState<FilterResponse?>,
    private val isLoading: MutableState<Boolean>,
) : (FilterResponse?) -> Unit {
    override fun invoke(response: FilterResponse?) {
        filterResponse.value = response
        // Null counts as still loading, and any non-null response ends loading.
        isLoading.value = response == null
    }
}
