package app.nl.galralix.features.filters.ui

/**
 * Wraps the dialog's dismiss so it can be passed as a plain () -> Unit.
 */
internal class DismissAction(
    private val dialog: NearbyFiltersBottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
