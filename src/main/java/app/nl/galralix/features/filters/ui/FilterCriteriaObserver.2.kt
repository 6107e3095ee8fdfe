package app.nl.galralix.features.filters.ui

import androidx.lifecycle.Observer

import app.nl.galralix.features.filters.model.FilterCriteria

/**
 * Forwards each LiveData emission to onFiltersResult.
 */
private class FilterCriteriaObserver(
    private val onFiltersResult: (FilterCriteria) -> Unit,
) : Observer<FilterCriteria> {
    override fun onChanged(value: FilterCriteria) = onFiltersResult(value)
}
