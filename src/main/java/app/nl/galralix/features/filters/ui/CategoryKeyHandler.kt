/*
 * Turns a selected category key into updated criteria and passes them to the dialog.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria

class CategoryKeyHandler(
    private val dialog: FiltersBottomSheetDialog,
    private val filterCriteria: MutableState<FilterCriteria>
) : (String) -> Unit {

    override fun invoke(categoryKey: String) {
        // The criteria are read when the handler is called, not when it is built.
        dialog.updateFilters(
            filterCriteria.value.updateCategories(categoryKey)
        )
    }

}
