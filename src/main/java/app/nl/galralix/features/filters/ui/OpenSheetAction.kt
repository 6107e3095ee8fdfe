/*
 * Opens the modal bottom sheet when invoked, as a plain no-argument callback.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class OpenSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // show suspends, so it runs in the given scope. invoke returns before the sheet has
        // finished opening.
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
