/*
 * Supplies one lazy-list item that draws the dialog's category view from the response's
 * categories. Each chosen category key goes to a handler that updates the shared filter criteria.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse

class CategoryItemContent(
    private val dialog: FiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val filterCriteria: MutableState<FilterCriteria>
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A new key handler is created on every recomposition. It holds the state object rather
        // than its value, so no selection is lost.
        dialog.CategoryView(
            sections = response.categories, CategoryKeyHandler(dialog, filterCriteria)
        )
    }

}
