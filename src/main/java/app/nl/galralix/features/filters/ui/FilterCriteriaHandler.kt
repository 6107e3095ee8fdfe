/*
 * Callback that writes received filter criteria into shared Compose state, substituting a default
 * FilterCriteria when null arrives.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState

import app.nl.galralix.features.filters.model.FilterCriteria

class FilterCriteriaHandler(
    private val filterCriteria: MutableState<FilterCriteria?>,
) : (FilterCriteria?) -> Unit {
    override fun invoke(criteria: FilterCriteria?) {
        filterCriteria.value = criteria ?: FilterCriteria()
    }
}
