/*
 * Applies a city picked from the location screen to the filter criteria and pushes the result to
 * the dialog through updateFilters.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterLocation

class DistanceCitySelected(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val filterCriteriaState: MutableState<FilterCriteria>,
) : Function1<FilterLocation, Unit> {
    override operator fun invoke(location: FilterLocation) {
        // This is null when the current distance is absent or not a FilterCriteriaDistance, and
        // that null is passed on as the radius.
        val distanceRadius = (filterCriteriaState.value.distance as? FilterCriteria.FilterCriteriaDistance)?.value
        // Only the coordinates change to the chosen location; the radius stays as it is.
        val updatedCriteria = filterCriteriaState.value.updateDistance(
            newDistance = distanceRadius,
            newLatitude = location.coordinates.latitude,
            newLongitude = location.coordinates.longitude
        )
        dialog.updateFilters(updatedCriteria)
    }
}
