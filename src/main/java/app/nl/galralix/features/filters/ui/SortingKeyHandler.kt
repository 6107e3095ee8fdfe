/*
 * Turns a selected sorting key into updated criteria and passes them to the dialog.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria

class SortingKeyHandler(
    private val dialog: FiltersBottomSheetDialog,
    private val filterCriteria: MutableState<FilterCriteria>
) : (String) -> Unit {

    override fun invoke(sortingKey: String) {
        // The criteria are read when the handler is called, not when it is built.
        dialog.updateFilters (
            filterCriteria.value.updateSorting(sortingKey)
        )
    }

}
