/*
 * Renders the distance section of the filters list by handing the response's distance data and a
 * tap handler to the dialog's DistanceView. Taps reach DistanceTypeSelected, which opens either
 * the distance sheet or the city picker.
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

/**
 * Lazy-list item for the distance section. Opening the drawer and picking a location both go
 * through the callback, which shares sheet state with the other sections.
 */
class DistanceItem(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        // A new DistanceTypeSelected is built on each composition, but it only holds references to
        // the same response, scope, sheet state and two mutable states, so any instance reads
        // current values when tapped.
        dialog.DistanceView(
            distance = response.distance,
            onFilterUpdate = DistanceTypeSelected(
                response = response,
                dialog = dialog,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
                filterCriteriaState = filterCriteriaState,
                bottomSheetContentState = bottomSheetContentState,
            )
        )
    }
}
