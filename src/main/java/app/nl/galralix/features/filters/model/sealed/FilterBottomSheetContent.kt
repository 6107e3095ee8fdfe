/*
 * Groups the filter bottom-sheet bodies into a sealed set, so callers can draw any of them through
 * FilterBottomSheet's ShowComposable. Each subclass keeps its section model and passes the close
 * and selection callbacks on to that model's ShowBottomSheetComposable. The price sheet also
 * passes priceRangeType, and the distance sheet passes showFirstItem.
 */
package app.nl.galralix.features.filters.model.sealed

import androidx.compose.runtime.Composable

import app.nl.galralix.features.filters.interfaces.FilterBottomSheet
import app.nl.galralix.features.filters.model.sections.Distance
import app.nl.galralix.features.filters.model.sections.PriceRange

sealed class FilterBottomSheetContent: FilterBottomSheet {

    class PriceRangeBottomSheet(
        val priceRangeType: PriceRange.Type,
        val priceRange: PriceRange
    ) : FilterBottomSheetContent() {
        @Composable
        override fun ShowComposable(
            onCloseClicked: () -> Unit,
            onItemSelected: (Any?) -> Unit
        ) {
            priceRange?.ShowBottomSheetComposable(priceRangeType, onCloseClicked = onCloseClicked, onItemSelected =  onItemSelected)
        }
    }

    /**
     * The distance defaults to null, and then ShowComposable draws nothing, because the call below
     * is skipped.
     */
    class DistanceBottomSheet(
        val distance: Distance? = null,
        private val showFirstItem: Boolean = true
    ) : FilterBottomSheetContent() {
        @Composable
        override fun ShowComposable(
            onCloseClicked: () -> Unit,
            onItemSelected: (Any?) -> Unit
        ) {
            distance?.ShowBottomSheetComposable(onCloseClicked = onCloseClicked, onItemSelected = onItemSelected, showFirstItem = showFirstItem)
        }
    }
}
