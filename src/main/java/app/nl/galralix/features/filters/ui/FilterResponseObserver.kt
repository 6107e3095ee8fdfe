/*
 * Adapts a plain callback into a lifecycle Observer, so each FilterResponse the observed source
 * emits reaches onFiltersResult unchanged.
 */
package app.nl.galralix.features.filters.ui

import androidx.lifecycle.Observer

import app.nl.galralix.features.filters.model.FilterResponse

internal class FilterResponseObserver(private val onFiltersResult: (FilterResponse) -> Unit) :
    Observer<FilterResponse> {
    override fun onChanged(value: FilterResponse) {
        onFiltersResult.invoke(value)
    }
}
