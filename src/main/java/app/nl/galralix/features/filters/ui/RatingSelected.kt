/*
 * Callback that writes a chosen rating into the current filter criteria and passes the updated
 * criteria to the dialog to apply.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria

class RatingSelected(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val filterCriteriaState: MutableState<FilterCriteria>,
) : Function1<Int, Unit> {

    override operator fun invoke(rating: Int) {
        val updatedCriteria = filterCriteriaState.value.updateRating(newRating = rating)
        dialog.updateFilters(updatedCriteria)
    }
}
