/*
 * Calls focusOnAvailability only while the deal cannot be bought; otherwise it does nothing.
 */
package app.nl.galralix.features.details.hotels

internal class SelectArrangementFocusAction(private val fragment: HotelDealDetailsFragment) : () -> Unit {
    override fun invoke() {
        if (!this.fragment.canBuyDeal()) this.fragment.focusOnAvailability()
    }
}
