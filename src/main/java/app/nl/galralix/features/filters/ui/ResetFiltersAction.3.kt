package app.nl.galralix.features.filters.ui

/**
 * Wraps the dialog's reset so it can be passed as a plain () -> Unit.
 */
internal class ResetFiltersAction(
    private val dialog: NearbyFiltersBottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        dialog.resetFilters()
    }
}
