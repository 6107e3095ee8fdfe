package app.nl.galralix.features.filters.ui

class ResetFiltersAction(
    private val dialog: FiltersBottomSheetDialog
) : () -> Unit {

    /**
     * Resets the filters with no follow-up work after the reset.
     */
    override fun invoke() {
        dialog.resetFilters(ResetFiltersNoOp)
    }

}
