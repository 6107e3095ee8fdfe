/*
 * Applies a chosen sort key to the filter criteria through the dialog. When the response's
 * distance selection is "all", it also opens the distance bottom sheet.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class SortingKeySelected(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>
) : (String) -> Unit {
    override fun invoke(key: String) {
        dialog.updateFilters(filterCriteriaState.value.updateSorting(key))
        // The distance sheet opens only while no particular distance is selected. Otherwise
        // sorting alone changes.
        if (response.distance.selected == "all") {
            bottomSheetContentState.value =
                FilterBottomSheetContent.DistanceBottomSheet(
                    response.distance,
                    key == "default"
                )
            // The content state is set before the sheet opens, so the sheet shows the distance
            // content.
            with(dialog) {
                openBottomSheet(coroutineScope, sheetState)
            }
        }
    }
}
