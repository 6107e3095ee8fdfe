/*
 * Packages hiding the given modal bottom sheet as a suspending block that runs with a coroutine
 * scope receiver.
 */
package nl.galralix.sdelements.component.input.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetAction(private val sheetState: ModalBottomSheetState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
