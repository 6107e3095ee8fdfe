/*
 * Adapts a plain callback into a lifecycle Observer, so each FilterCriteria the observed source
 * emits reaches onFiltersResult unchanged.
 */
package app.nl.galralix.features.filters.ui

import androidx.lifecycle.Observer

import app.nl.galralix.features.filters.model.FilterCriteria

internal class FilterCriteriaObserver(private val onFiltersResult: (FilterCriteria) -> Unit) :
    Observer<FilterCriteria> {
    override fun onChanged(value: FilterCriteria) {
        onFiltersResult.invoke(value)
    }
}
