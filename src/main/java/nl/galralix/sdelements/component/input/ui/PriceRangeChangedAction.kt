/*
 * A function object that passes each selected float range straight through to the wrapped
 * range-change callback.
 */
package nl.galralix.sdelements.component.input.ui

internal class PriceRangeChangedAction(
    private val onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(selectedPriceRange: ClosedFloatingPointRange<Float>) {
        onRangeChanged(selectedPriceRange)
    }
}
