/*
 * Suspends while the given bottom sheet animates to hidden.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
