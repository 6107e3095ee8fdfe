package app.nl.galralix.features.filters.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the current sheet content of a filter dialog (home or nearby), or nothing when it is
 * null. The close action hides the sheet; the selection handler reads the shared states when
 * called, so it always sees the current sheet and criteria.
 */
@OptIn(ExperimentalMaterialApi::class)
class BottomSheetContentComposable private constructor(
    private val bottomSheetContent: MutableState<FilterBottomSheetContent?>,
    private val onCloseClicked: () -> Unit,
    private val onItemSelected: (Any?) -> Unit
) : @Composable () -> Unit {

    constructor(
        bottomSheetContent: MutableState<FilterBottomSheetContent?>,
        coroutineScope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        dialog: FiltersBottomSheetDialog,
        filterResponse: MutableState<FilterResponse?>,
        filterCriteria: MutableState<FilterCriteria>
    ) : this(
        bottomSheetContent,
        SheetLaunchAction(coroutineScope, sheetState),
        FilterSelectionHandler(dialog, bottomSheetContent, filterResponse, filterCriteria)
    )

    constructor(
        bottomSheetContentState: MutableState<FilterBottomSheetContent?>,
        coroutineScope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        dialog: NearbyFiltersBottomSheetDialog,
        filterCriteriaState: MutableState<FilterCriteria>,
        filterResponseState: MutableState<FilterResponse?>
    ) : this(
        bottomSheetContentState,
        SheetLaunchAction(coroutineScope, sheetState),
        FilterItemSelected(dialog, bottomSheetContentState, filterCriteriaState, filterResponseState)
    )

    @Composable
    override fun invoke() {
        bottomSheetContent.value?.ShowComposable(onCloseClicked, onItemSelected)
    }
}
