/*
 * Renders the sorting row of a lazy list through the dialog's SortingView, fed with the response's
 * sorting data. Choosing a key is handled by SortingKeySelected, which receives the same dialog,
 * response, coroutine scope, sheet state and shared states. Because of this, a sort choice can
 * change the criteria and the open sheet through the state this screen holds.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class SortingItem(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = with(dialog) {
        // The qualified dialog reference is needed because with(dialog) puts the dialog's members
        // in scope ahead of this class. A new handler is built on each recomposition.
        SortingView(
            response.sorting,
            SortingKeySelected(
                this@SortingItem.dialog,
                response,
                coroutineScope,
                sheetState,
                filterCriteriaState,
                bottomSheetContentState
            )
        )
    }
}
