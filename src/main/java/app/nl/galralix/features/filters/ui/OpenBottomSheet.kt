/*
 * Suspends while the given bottom sheet animates to shown.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState

private suspend fun openBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
