/*
 * Renders the price-range section of a lazy filter list through the dialog's PriceRangeView,
 * passing the response's price range and a PriceRangeTypeSelected callback. The item only forwards
 * its constructor arguments: the coroutine scope and sheet state let the callback open the bottom
 * sheet, the content state selects what that sheet shows, and the response and criteria states
 * supply the bounds a direct selection falls back to and the criteria it updates.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import kotlinx.coroutines.CoroutineScope

class PriceRangeItem(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterResponseState: MutableState<FilterResponse?>,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        dialog.PriceRangeView(
            priceRange = response.priceRange,
            onFilterUpdate = PriceRangeTypeSelected(
                dialog = dialog,
                response = response,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
                filterResponseState = filterResponseState,
                filterCriteriaState = filterCriteriaState,
                bottomSheetContentState = bottomSheetContentState,
            )
        )
    }
}
