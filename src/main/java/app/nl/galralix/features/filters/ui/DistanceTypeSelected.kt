/*
 * Routes a distance-section action for the filter dialog: one type fills the shared bottom-sheet
 * content state with a distance sheet and then opens the sheet, another navigates to city
 * selection with a DistanceCitySelected callback, and any other type does nothing. The content is
 * set before the sheet opens so the opened sheet renders the distance options.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import app.nl.galralix.features.filters.model.sections.Distance
import kotlinx.coroutines.CoroutineScope

class DistanceTypeSelected(
    private val response: FilterResponse,
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>
) : Function1<Distance.Type, Unit > {
    override fun invoke(distanceType: Distance.Type) {
        // The distance sheet shows its first item only when sorting equals exactly "default"; the
        // comparison is case-sensitive.
        val defaultSortingSelected = filterCriteriaState.value.sorting == "default"
        when (distanceType) {
            Distance.Type.OPEN_DRAWER -> {
                bottomSheetContentState.value = FilterBottomSheetContent.DistanceBottomSheet(
                    distance = response.distance, showFirstItem = defaultSortingSelected
                )
                dialog.openBottomSheet(coroutineScope, sheetState)
            }

            Distance.Type.OPEN_LOCATION -> {
                // No criteria change happens here; DistanceCitySelected receives the dialog and
                // criteria state to use when the city screen reports coordinates.
                dialog.navigateToViewAfterCitySelect(onCoordinateCallback = DistanceCitySelected(
                    dialog = dialog, filterCriteriaState = filterCriteriaState
                ))
            }

            else -> {}
        }
    }
}
