package app.nl.galralix.features.filters.ui

import androidx.lifecycle.Observer

import app.nl.galralix.features.filters.model.FilterResponse

/**
 * Forwards each LiveData emission to onFiltersResult.
 */
private class FilterResponseObserver(
    private val onFiltersResult: (FilterResponse) -> Unit,
) : Observer<FilterResponse> {
    override fun onChanged(value: FilterResponse) = onFiltersResult(value)
}
