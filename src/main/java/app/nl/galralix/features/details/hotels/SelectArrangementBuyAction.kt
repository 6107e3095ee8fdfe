/*
 * Buys the deal when canBuyDeal allows it; otherwise calls focusOnAvailability on the fragment.
 */
package app.nl.galralix.features.details.hotels

internal class SelectArrangementBuyAction(private val fragment: HotelDealDetailsFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.canBuyDeal()) {
            this.fragment.buyDeal()
        } else this.fragment.focusOnAvailability()
    }
}
