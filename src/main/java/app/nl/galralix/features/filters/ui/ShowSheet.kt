/*
 * Suspends until the modal bottom sheet is shown, so callers must run it inside a coroutine.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showSheet(sheetState: ModalBottomSheetState) = sheetState.show()
