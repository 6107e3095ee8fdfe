/*
 * Reset callback that does nothing, for places that require a () -> Unit.
 */
package app.nl.galralix.features.filters.ui

object ResetFiltersNoOp : () -> Unit {
    override fun invoke() {
        // noop
    }

}
