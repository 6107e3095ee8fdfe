/*
 * Contract for a bottom sheet drawn as a composable that reports close taps and an untyped
 * selected item.
 */
package app.nl.galralix.features.filters.interfaces

import androidx.compose.runtime.Composable

interface FilterBottomSheet {
    @Composable
    fun ShowComposable(
        onCloseClicked: () -> Unit,
        onItemSelected: (item: Any?) -> Unit
    )
}
