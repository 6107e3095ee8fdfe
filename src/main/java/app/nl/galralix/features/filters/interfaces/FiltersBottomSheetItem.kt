/*
 * Describes a filter item that draws itself inline through invoke and reports a selected T. It can
 * also open a bottom sheet that takes an optional T and returns a U.
 */
package app.nl.galralix.features.filters.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface FiltersBottomSheetItem<T, U> {

    @Composable
    operator fun invoke(modifier: Modifier, onItemSelected: (item: T) -> Unit)

    /**
     * Both sheet overloads have empty default bodies, so an implementer overrides only the one it
     * needs.
     */
    @Composable
    fun ShowBottomSheetComposable(
        input: T? = null,
        onCloseClicked: () -> Unit,
        onItemSelected: (item: U) -> Unit
    ) {
    }
    @Composable
    fun ShowBottomSheetComposable(
        input: T? = null,
        onCloseClicked: () -> Unit,
        onItemSelected: (item: U) -> Unit,
        showFirstItem: Boolean
    ) {
    }
}
