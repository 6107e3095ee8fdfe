/*
 * Applies a picked location to the distance filter by building updated criteria from the current
 * state value and the selected item, then handing them to the dialog.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState

import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterLocation

internal class DistanceLocationCallback(
    private val dialog: FiltersBottomSheetDialog,
    private val selectedItem: Any?,
    private val filterCriteria: MutableState<FilterCriteria>
) : (FilterLocation) -> Unit {
    override fun invoke(location: FilterLocation) {
        dialog.updateFilters(
            filterCriteria.value.updateDistance(
                selectedItem.toString(),
                location.coordinates.latitude,
                location.coordinates.longitude,
                location.name
            )
        )
    }
}
