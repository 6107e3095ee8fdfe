/*
 * Starts the purchase only when canBuyDeal allows it; otherwise it does nothing.
 */
package app.nl.galralix.features.details.hotels

internal class SelectCalendarValueBuyAction(private val fragment: HotelDealDetailsFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.canBuyDeal()) {
            this.fragment.buyDeal()
        }
    }
}
