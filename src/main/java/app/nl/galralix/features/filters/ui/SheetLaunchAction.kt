/*
 * Hides the modal bottom sheet when invoked, from any place that expects a no-argument function.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class SheetLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // hide() suspends while the sheet animates, so it runs in a launched coroutine and invoke
        // returns at once.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
