/*
 * Applies a value picked in the filter bottom sheet to the filter criteria, choosing what to
 * change from whichever sheet is currently open. A distance pick replaces the criteria's distance.
 * A price pick replaces only the minimum or maximum bound being edited. In both cases the result
 * goes to the dialog through updateFilters, and any other sheet content, or none, is ignored.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import nl.galralix.sdelements.component.input.ui.InputType

internal class FilterItemSelected(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val filterResponseState: MutableState<FilterResponse?>
) : (Any?) -> Unit {
    override fun invoke(selectedItem: Any?) {
        // The sheet content is read at call time, so the same instance acts differently depending
        // on which sheet was opened last.
        when (bottomSheetContentState.value) {
            is FilterBottomSheetContent.DistanceBottomSheet -> {
                // The picked item is stored as its toString text, so any item type is accepted
                // here, and null becomes the text "null".
                val filterCriteriaDistance = FilterCriteria.FilterCriteriaDistance(
                    selectedItem.toString()
                )
                val updatedFilterCriteria =
                    filterCriteriaState.value.copy(distance = filterCriteriaDistance)
                dialog.updateFilters(updatedFilterCriteria)
                // The distance is also written into the criteria object the state currently holds,
                // rather than replacing the state value.
                filterCriteriaState.value.distance = filterCriteriaDistance
            }

            is FilterBottomSheetContent.PriceRangeBottomSheet -> {
                val filterResponse = filterResponseState.value
                // Each bound is null if the response, its price range or that selected value is
                // missing. Otherwise it is converted with toInt.
                var minimumPrice = filterResponse?.priceRange?.selectedMinimumValue?.toInt()
                var maximumPrice = filterResponse?.priceRange?.selectedMaximumValue?.toInt()
                // With no input type both bounds keep their current values, so updatePriceRange
                // gets the stored selection unchanged.
                val inputType =
                    (bottomSheetContentState.value as? FilterBottomSheetContent.PriceRangeBottomSheet)
                        ?.priceRangeType
                        ?.inputType
                // The selected value replaces only the bound that is being edited
                inputType?.let {
                    // The cast requires the picked item to be an Int or null; any other type
                    // throws ClassCastException. Example: MAXIMUM with item 300 and stored minimum
                    // 10 gives updatePriceRange(10, 300).
                    if (it == InputType.MINIMUM) minimumPrice = selectedItem as Int?
                    else if (it == InputType.MAXIMUM) maximumPrice = selectedItem as Int?
                }

                val filteredCriteria = filterCriteriaState.value
                    .updatePriceRange(minimumPrice, maximumPrice)
                dialog.updateFilters(filteredCriteria)
            }

            else -> Unit
        }
    }
}
