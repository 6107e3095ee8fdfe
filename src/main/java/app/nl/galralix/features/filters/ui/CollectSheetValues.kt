/*
 * Watches a bottom sheet's state and runs the closing check each time that state changes.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import app.nl.galralix.features.filters.model.FilterCriteria

/**
 * Suspends until the calling coroutine is cancelled. SheetValueProvider supplies each value that
 * is read, and SheetStateCollector reacts to it.
 */
internal suspend fun collectSheetValues(
    sheetState: ModalBottomSheetState,
    dialog: NearbyFiltersBottomSheetDialog,
    filterCriteria: MutableState<FilterCriteria>,
) {
    snapshotFlow(SheetValueProvider(sheetState))
        .collect(SheetStateCollector(sheetState, dialog, filterCriteria))
}
