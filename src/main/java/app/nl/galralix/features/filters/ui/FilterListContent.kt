/*
 * Builds the filter list's rows from the current filter response: a price range row, a distance
 * row and a rating row. Each row's callback does one of two things. It can build a new
 * FilterCriteria from the current filterCriteriaState value and pass it to dialog.updateFilters.
 * Or it can store which bottom sheet to show in bottomSheetContentState and then open the sheet
 * using the shared coroutine scope and sheet state. The sheet content is always assigned before
 * openBottomSheet is called.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import app.nl.galralix.features.filters.model.sections.Distance
import kotlinx.coroutines.CoroutineScope

/**
 * Implemented as a function of LazyListScope, so an instance can be passed where a lazy list
 * content lambda is expected.
 */
internal class FilterListContent(
    private val filterResponseState: MutableState<FilterResponse?>,
    private val dialog: FiltersBottomSheetDialog,
    private val filterCriteriaState: MutableState<FilterCriteria>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val bottomSheetContentState: MutableState<FilterBottomSheetContent?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope): Unit = with(lazyListScope) {
        // While the response is null, no items are emitted and the list stays empty.
        filterResponseState.value?.let { filterResponse ->
            item {
                dialog.PriceRangeView(
                    filterResponse.priceRange,
                ) { priceRangeType ->
                    if (priceRangeType.inputType == null) {
                        // These fallbacks are read from the state at callback time rather than
                        // from the captured filterResponse. Fractional values are truncated by
                        // toInt.
                        val minimumValue =
                            filterResponseState.value?.priceRange?.selectedMinimumValue?.toInt()
                        val maximumValue =
                            filterResponseState.value?.priceRange?.selectedMaximumValue?.toInt()


                        // A side the callback leaves null keeps its currently selected value. For
                        // example, minimum null and maximum 250.0, with a selected minimum of
                        // 10.0, gives 10 and 250. Both can stay null if the response has no
                        // selection.
                        val selectedMinimum =
                            priceRangeType.minimum?.toInt() ?: minimumValue
                        val selectedMaximum =
                            priceRangeType.maximum?.toInt() ?: maximumValue

                        dialog.updateFilters(
                            filterCriteriaState.value.updatePriceRange(
                                selectedMinimum,
                                selectedMaximum
                            )
                        )
                    } else {
                        // A non-null inputType means the value is edited in a sheet instead of
                        // being applied directly.
                        bottomSheetContentState.value =
                            FilterBottomSheetContent.PriceRangeBottomSheet(
                                priceRangeType = priceRangeType,
                                priceRange = filterResponse.priceRange
                            )
                        dialog.openBottomSheet(
                            coroutineScope = coroutineScope,
                            sheetState = sheetState
                        )
                    }
                }
            }
            item {
                // Only OPEN_DRAWER and OPEN_LOCATION act; any other Distance.Type is ignored.
                dialog.DistanceView(filterResponse.distance) { distanceType ->
                    when (distanceType) {
                        Distance.Type.OPEN_DRAWER -> {
                            bottomSheetContentState.value =
                                FilterBottomSheetContent.DistanceBottomSheet(
                                    filterResponse.distance
                                )
                            dialog.openBottomSheet(coroutineScope, sheetState)
                        }
                        Distance.Type.OPEN_LOCATION -> {
                            // The criteria change only after a city is picked. The current radius
                            // value is kept, while the coordinates and city name are replaced.
                            // Distance must be a FilterCriteriaDistance here, because the cast
                            // throws otherwise.
                            dialog.navigateToViewAfterCitySelect { city ->
                                val oldDistance =
                                    filterCriteriaState.value.distance as FilterCriteria.FilterCriteriaDistance
                                dialog.updateFilters(
                                    filterCriteriaState.value.updateDistance(
                                        oldDistance.value,
                                        city.coordinates.latitude,
                                        city.coordinates.longitude,
                                        city.name
                                    )
                                )
                            }
                        }
                        else -> Unit
                    }

                }
            }
            item {
                // Each rating choice replaces the rating on the current criteria and is applied at
                // once, without a sheet.
                dialog.RatingView(filterResponse.rating) { rating ->
                    dialog.updateFilters(filterCriteriaState.value?.updateRating(rating))
                }
            }
        }
    }
}
