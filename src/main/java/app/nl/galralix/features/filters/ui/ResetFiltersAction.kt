package app.nl.galralix.features.filters.ui

internal class ResetFiltersAction(private val onFiltersReset: (() -> Unit)?) : () -> Unit {

    /**
     * Resets the home filters with no follow-up work after the reset.
     */
    constructor(dialog: FiltersBottomSheetDialog) : this({ dialog.resetFilters(ResetFiltersNoOp) })

    /**
     * Wraps the nearby dialog's reset.
     */
    constructor(dialog: NearbyFiltersBottomSheetDialog) : this({ dialog.resetFilters() })

    /**
     * A null callback makes reset do nothing rather than fail.
     */
    override fun invoke() { onFiltersReset?.invoke() }
}
