/*
 * Once the bottom sheet is hidden, checks whether the filters need a default distance and sends
 * adjusted criteria to the dialog.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.utils.FiltersConstant

import kotlinx.coroutines.flow.FlowCollector

internal class SheetStateCollector(
    private val sheetState: ModalBottomSheetState,
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val filterCriteria: MutableState<FilterCriteria>,
) : FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        // The emitted value is ignored and the live currentValue decides, so any state other than
        // hidden returns without change.
        if (sheetState.currentValue != ModalBottomSheetValue.Hidden) return

        // When the sheet is closed with a custom sorting but no distance, fall back to a default distance of 15
        val distance = filterCriteria.value.distance as? FilterCriteria.FilterCriteriaDistance
        val sorting = filterCriteria.value.sorting
        // For example, distance "all" with sorting "price" is replaced, while sorting null or
        // "default" leaves the distance alone.
        if ((distance?.value == null || distance.value == "all") && sorting != null && sorting != "default") {
            // copy keeps every other criterion, and filterCriteria itself is not written here.
            val updatedCriteria = filterCriteria.value.copy(
                distance = FilterCriteria.FilterCriteriaDistance(FiltersConstant.DEFAULT_DISTANCE_VALUE_KEY),
            )
            dialog.updateFilters(updatedCriteria)
        }
    }
}
