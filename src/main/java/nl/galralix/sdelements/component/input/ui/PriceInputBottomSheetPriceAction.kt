/*
 * A function object that forwards each chosen price, as a Double, unchanged to the wrapped
 * callback.
 */
package nl.galralix.sdelements.component.input.ui

internal class PriceInputBottomSheetPriceAction(
    private val onPriceSelected: (Double) -> Unit,
) : (Double) -> Unit {
    override fun invoke(price: Double) {
        onPriceSelected(price)
    }
}
