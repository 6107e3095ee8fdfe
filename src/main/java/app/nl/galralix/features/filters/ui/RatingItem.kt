package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse

/**
 * Lazy-list item for the rating section. Rating changes go straight into the filters without
 * opening a sheet.
 */
class RatingItem(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val response: FilterResponse,
    private val filterCriteriaState: MutableState<FilterCriteria>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        dialog.RatingView(
            rating = response.rating,
            onFilterUpdate = RatingSelected(
                dialog = dialog,
                filterCriteriaState = filterCriteriaState
            )
        )
    }
}
