/*
 * Renders the category section of a lazy filter list by passing the response's categories to the
 * dialog's CategoryView, with a CategoryKeySelected callback that turns a tapped key into a filter
 * update; a new callback is built on each recomposition.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse

class CategoryItem(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val filterCriteriaState: MutableState<FilterCriteria>,
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        dialog.CategoryView(
            categories = response.categories,
            onFilterUpdate = CategoryKeySelected(
                dialog,
                filterCriteriaState
            )
        )
    }
}
