/*
 * Chooses which price source drives the deal price displays, then formats or applies it. The
 * buy-button text prefers a calendar price, then an availability price, then the deal price. The
 * text view helpers ignore the calendar source and use the availability prices whenever that
 * object is present.
 */
package app.nl.galralix.data.repositories

import android.text.Spanned
import android.text.SpannedString
import android.widget.TextView

import app.nl.galralix.models.resources.planning.Prices
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter

import nl.galralix.sdcalendar.models.SDCalendarPrice

object DealPriceMapper {

    fun getBuyButtonPrice(availabilityPrice: Prices?, dealPrice: Prices?, calendarPrice: SDCalendarPrice?): Spanned? {
        val cents = calendarPrice?.getAmount()
        return if (cents != null) {
            // Calendar amounts are in cents, so 12345 becomes 123.45 before HTML formatting.
            val price = cents / 100.0
            CurrencyFormatter.formatInHtml(price)
        } else {
            // An availability price takes precedence over the deal price, even if it cannot be formatted
            val availabilityResourcePrice = availabilityPrice?.price
            val formattedPrice = when {
                // The choice depends on the inner price being non-null, not on the
                // availabilityPrice object itself.
                availabilityResourcePrice != null -> {
                    availabilityResourcePrice.formatPrice()?.let { SpannedString.valueOf(it) }
                }
                else -> {
                    dealPrice?.price?.formatPrice()?.let { SpannedString.valueOf(it) }
                }
            }

            return formattedPrice
        }
    }

    fun configurePrices(availabilityResourcePrices: Prices?, dealPrice: Prices?, currentPriceTextView: TextView, originalPriceTextView: TextView) {
        // The whole availability Prices object wins when it is non-null, even if its inner price
        // is null, unlike in getBuyButtonPrice. When both are null, the text views are left
        // unchanged.
        val prices = availabilityResourcePrices ?: dealPrice

        prices?.configureCurrentPrice(currentPriceTextView)
        prices?.configureFromPrice(originalPriceTextView)
    }

    fun configureDiscount(availabilityResourcePrices: Prices?, dealPrice: Prices?, discountLabelTextView: TextView) {
        val prices = availabilityResourcePrices ?: dealPrice

        prices?.configureDiscountLabel(discountLabelTextView)
    }
}
