/*
 * Reads the sheet's current value so that snapshotFlow can track it and emit again when it
 * changes.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal class SheetValueProvider(
    private val sheetState: ModalBottomSheetState,
) : () -> ModalBottomSheetValue {
    override fun invoke(): ModalBottomSheetValue = sheetState.currentValue
}
