package app.nl.galralix.features.filters.ui

internal class ResetFiltersAction(private val onFiltersReset: (() -> Unit)?) : () -> Unit {
    /**
     * A null callback makes reset do nothing rather than fail.
     */
    override fun invoke() { onFiltersReset?.invoke() }
}
