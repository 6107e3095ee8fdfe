/*
 * Callback that applies a chosen category key to the current criteria and hands the result to the
 * dialog.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria

class CategoryKeySelected(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val filterCriteriaState: MutableState<FilterCriteria>,
) : Function1<String, Unit> {

    override operator fun invoke(categoryKey: String) {
        // Reads the state at call time, so the latest criteria are the ones updated.
        dialog.updateFilters(filterCriteriaState.value.updateCategories(categoryKey))
    }
}
