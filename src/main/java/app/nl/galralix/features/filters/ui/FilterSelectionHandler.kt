package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import nl.galralix.sdelements.component.input.ui.InputType

/**
 * Handles a pick from whichever bottom sheet is open. It reads the sheet and state at call time,
 * so one instance follows sheet changes. Picks on other sheets are ignored.
 */
class FilterSelectionHandler(
    private val dialog: FiltersBottomSheetDialog,
    private val bottomSheetContent: MutableState<FilterBottomSheetContent?>,
    private val filterResponse: MutableState<FilterResponse?>,
    private val filterCriteria: MutableState<FilterCriteria>
) : (Any?) -> Unit {
    override fun invoke(selectedItem: Any?) {
        when (bottomSheetContent.value) {

            /** Unpack selectedItem as String because for distance `all` is not a Double */
            /** When filterResponse.distance.label is an empty string the device location is requested, */
            /** otherwise the coordinates from filterResponse.distance are used for the new distance */
            is FilterBottomSheetContent.DistanceBottomSheet -> {
                // "all" is stored as a key only, with no coordinates, so no location permission is
                // requested for it.
                if (selectedItem.toString() != "all") {
                    (filterResponse.value?.distance?.label.takeIf { it.isNullOrEmpty() })?.let {
                        // Nothing is applied here. The pick and filterCriteria go to the callback,
                        // which runs after the permission request.
                        dialog.requestSystemLocationPermissions(
                            DistanceLocationCallback(
                                dialog,
                                selectedItem,
                                filterCriteria
                            )
                        )
                    } ?: run {
                        // Latitude and longitude become null when the response has no distance or
                        // lacks a coordinate.
                        dialog.updateFilters(
                            filterCriteria.value.updateDistance(
                                selectedItem.toString(),
                                filterResponse.value?.distance?.latitude?.toDouble(),
                                filterResponse.value?.distance?.longitude?.toDouble()
                            )
                        )
                    }
                } else {
                    val distance = FilterCriteria.FilterCriteriaDistance(value = selectedItem.toString())
                    val updatedFilterCriteria = filterCriteria.value.copy(distance = distance)
                    dialog.updateFilters(updatedFilterCriteria)
                }
            }

            /**  To apply a range selection that is linked to both sliders we check whether the selectedItem is the new [inputType] and
             * check if already selected range is existing and retrieve the current selected range values */
            is FilterBottomSheetContent.PriceRangeBottomSheet -> {
                val selectedMinimum = filterResponse.value?.priceRange?.selectedMinimumValue?.toInt()
                val selectedMaximum = filterResponse.value?.priceRange?.selectedMaximumValue?.toInt()
                // The sheet is cast again because the when check on MutableState.value does not
                // smart-cast. A null inputType keeps both current bounds.
                val inputType = (bottomSheetContent.value as? FilterBottomSheetContent.PriceRangeBottomSheet)?.priceRangeType?.inputType
                // Only the edited bound comes from selectedItem, and it must be an Int or the cast
                // throws. Example: on the maximum sheet, a pick of 50 with a current minimum of 10
                // gives updatePriceRange(10, 50).
                val minimum = if (inputType == InputType.MINIMUM) selectedItem as Int else selectedMinimum
                val maximum = if (inputType == InputType.MAXIMUM) selectedItem as Int else selectedMaximum
                val updatedFilterCriteria = filterCriteria.value.updatePriceRange(minimum, maximum)
                dialog.updateFilters(updatedFilterCriteria)

            }
            else -> {}
        }
    }

}
