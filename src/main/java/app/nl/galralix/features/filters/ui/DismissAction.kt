package app.nl.galralix.features.filters.ui

class DismissAction(
    private val dialog: FiltersBottomSheetDialog
) : () -> Unit {
    /**
     * Lets dismiss be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        dialog.dismiss()
    }

}
