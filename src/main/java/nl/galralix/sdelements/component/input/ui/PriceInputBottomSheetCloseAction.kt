/*
 * Adapts a close callback into a no-argument function object that forwards every call.
 */
package nl.galralix.sdelements.component.input.ui

internal class PriceInputBottomSheetCloseAction(
    private val onCloseClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCloseClicked()
    }
}
