package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the current sheet content, or nothing when it is null.
 */
class BottomSheetContentComposable(
    private val bottomSheetContent: MutableState<FilterBottomSheetContent?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val dialog: FiltersBottomSheetDialog,
    private val filterResponse: MutableState<FilterResponse?>,
    private val filterCriteria: MutableState<FilterCriteria>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A new close action and handler are built on each recomposition. They share the same
        // MutableStates, so they read the latest values when invoked.
        bottomSheetContent.value?.ShowComposable(
            BottomSheetCloseAction(
                coroutineScope,
                sheetState
            ),
            FilterSelectionHandler(dialog, bottomSheetContent, filterResponse, filterCriteria)
        )
    }

}
