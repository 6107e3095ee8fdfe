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
 * Sheet body that shows the current content and wires its open and selection callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetContentComposable(
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val filterResponseState: MutableState<FilterResponse?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn while no content is set. The callbacks read state when called, so they
        // always see the current sheet and criteria.
        bottomSheetContentState.value
            ?.ShowComposable(
                OpenSheetAction(coroutineScope, sheetState),
                FilterItemSelected(
                    dialog,
                    bottomSheetContentState,
                    filterCriteriaState,
                    filterResponseState
                )
            )
    }
}
