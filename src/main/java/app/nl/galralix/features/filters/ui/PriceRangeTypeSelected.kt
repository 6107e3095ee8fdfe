/*
 * Handles a tapped price-range type for the filter dialog. A type with an input type swaps the
 * shared sheet content to a price-range sheet built from the response and opens it; any other type
 * converts its own bounds, or the currently selected ones, to integers and sends the updated
 * criteria to the dialog.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import app.nl.galralix.features.filters.model.sections.PriceRange
import kotlinx.coroutines.CoroutineScope

class PriceRangeTypeSelected(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterResponseState: MutableState<FilterResponse?>,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>
) : Function1<PriceRange.Type, Unit > {
    override fun invoke(priceRangeType: PriceRange.Type) {
        // Types with an input open the price range sheet; the others apply their bounds directly,
        // falling back to the currently selected values.
        if (priceRangeType.inputType != null) {
            // The sheet is built from the constructor's response, not from filterResponseState.
            bottomSheetContentState.value = FilterBottomSheetContent.PriceRangeBottomSheet(
                priceRangeType = priceRangeType,
                priceRange = response.priceRange
            )
            dialog.openBottomSheet(coroutineScope, sheetState)
        } else {
            // Example: a type with minimum 10 and no maximum gives newMin 10 and takes newMax from
            // the currently selected maximum; if filterResponseState is null as well, that bound
            // stays null.
            val smallestValue = priceRangeType.minimum?.toInt() ?: filterResponseState.value?.priceRange?.selectedMinimumValue?.toInt()
            val largestValue = priceRangeType.maximum?.toInt() ?: filterResponseState.value?.priceRange?.selectedMaximumValue?.toInt()
            val updatedCriteria = filterCriteriaState.value.updatePriceRange(
                newMin = smallestValue,
                newMax = largestValue
            )
            dialog.updateFilters(updatedCriteria)
        }
    }
}
