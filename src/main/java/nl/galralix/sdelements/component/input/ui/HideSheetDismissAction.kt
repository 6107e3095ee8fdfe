/*
 * Exposes hiding the held bottom sheet state as a suspending scope block; invoke suspends while
 * the sheet animates to hidden.
 */
package nl.galralix.sdelements.component.input.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetDismissAction(private val sheetState: ModalBottomSheetState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
