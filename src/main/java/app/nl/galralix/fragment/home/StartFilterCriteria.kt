/*
 * Starts filter-criteria handling for a city with this coroutine scope, routing resulting events
 * to the model.
 */
package app.nl.galralix.fragment.home

import app.nl.galralix.features.filters.HomeFilterFlowManager

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startFilterCriteriaRoutine(
    cityUnique: String?,
    model: HomeViewModel
) {
    with(HomeFilterFlowManager) {
        // With no stored response, nothing runs.
        filterCriteriaResponse?.let {
            handleFilterCriteria(
                cityUnique,
                it,
                this@startFilterCriteriaRoutine,
                FilterEventForwarder(model)
            )
        }
    }
}
