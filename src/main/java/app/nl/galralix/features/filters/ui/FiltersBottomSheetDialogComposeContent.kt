/*
 * Renders the filter bottom sheet from shared Compose state. The screen state picks between a
 * loader and the filters sheet. The dialog's filter and criteria observers write their results
 * back into the same mutable states that the sheet reads. Because those writes go through
 * MutableState, each update recomposes invoke with the new values.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayout

import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import app.nl.galralix.features.filters.viewmodel.FilterViewModel

import kotlinx.coroutines.CoroutineScope

class FiltersBottomSheetDialogComposeContent(
    private val dialog: FiltersBottomSheetDialog,
    private val filterResponse: MutableState<FilterResponse?>,
    private val filterCriteria: MutableState<FilterCriteria?>,
    private val screenState: State<FilterViewModel.ScreenState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val bottomSheetContent: MutableState<FilterBottomSheetContent?>
) {

    @Composable
    operator fun invoke() {
        // Any screen state other than Loading and Ready renders nothing, so the sheet stays blank
        // in that case.
        when (screenState.value) {
            FilterViewModel.ScreenState.Loading -> dialog.Loader()
            FilterViewModel.ScreenState.Ready -> ConstraintLayout {
                // The values are read from the states here, so a later write to any of them
                // redraws the sheet.
                dialog.FiltersSheet(filterCriteria.value, coroutineScope, sheetState, filterResponse.value, bottomSheetContent.value)
            }
            else -> Unit
        }
        // Listeners are remembered per state so they write updates back into it
        dialog.observeFilters(remember(filterResponse) { { response: FilterResponse? -> filterResponse.value = response } })
        dialog.observeFilterCriteria(remember(filterCriteria) { { criteria: FilterCriteria? -> filterCriteria.value = criteria } })
    }
}
