package app.nl.galralix.utils.currencyformatter

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.nl.galralix.utils.localehandler.LocaleHandler
import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter {
    companion object {
        const val COMMA = ","
        const val ZERO_BEHIND_COMMA = ",00"
        /**
         * One formatter shared by every method, with its locale fixed when the class loads. A
         * currency code passed to formatToString or formatInHtml changes its currency, and that
         * currency stays for all later calls.
         */
        private val numberFormat: NumberFormat = NumberFormat
                .getCurrencyInstance(LocaleHandler.getInstance().currencyLocale)

        fun format(rawPrice: Double): Spanned {
            val priceString: String = numberFormat.format(rawPrice)
            // With a comma decimal separator, a whole amount such as 20.0 ends in ",00", which is
            // dropped so it shows without decimals.
            return HtmlCompat.fromHtml(priceString.replace(ZERO_BEHIND_COMMA, ""),
                FROM_HTML_MODE_LEGACY)
        }

        /**
         * Returns only the decimal part of the formatted price.
         *
         * @param rawPrice price as Double
         * @return Spanned decimal part including the comma (e.g. ",50"), or empty when there is none
         */
        fun formatOnlyDecimal(rawPrice: Double): Spanned {
            val priceString: String = numberFormat.format(rawPrice)
            // Trailing empty pieces are dropped. A result of exactly two pieces means one comma
            // remained. For example "€ 145,20" gives ",20", and a whole amount leaves one piece
            // and gives an empty result.
            val priceStringList = priceString
                .replace(ZERO_BEHIND_COMMA, "")
                .split(COMMA.toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            return if (priceStringList.size == 2) {
                HtmlCompat.fromHtml(COMMA + priceStringList[1], FROM_HTML_MODE_LEGACY)
            } else {
                HtmlCompat.fromHtml("", FROM_HTML_MODE_LEGACY)
            }
        }

        /**
         * Format price to the Euro currency (€).
         *
         * @param rawPrice price as Double
         * @return String formatted currency as euro with no comma
         */
        @JvmOverloads
        fun formatToString(rawPrice: Double, currencyCode: String? = null): String {
            currencyCode?.let {
                numberFormat.currency = Currency.getInstance(it)
            }
            val priceString: String = numberFormat.format(rawPrice)
            // Strips every whitespace character, including non-breaking spaces, so the symbol and
            // amount are joined.
            return HtmlCompat.fromHtml(removeSpacing(priceString.replace(ZERO_BEHIND_COMMA, "")),
                FROM_HTML_MODE_LEGACY).toString()
        }

        /**
         * Format price to the Euro currency (€).
         *
         * @param price price as Double
         * @param currencyCode currency code which you want. i.e. "EUR", "USD", etc.
         * @return Spanned formatted html without comma.
         */
        @JvmOverloads
        fun formatInHtml(price: Double, currencyCode: String? = null): Spanned {
            currencyCode?.let {
                numberFormat.currency = Currency.getInstance(it)
            }
            var priceString: String = numberFormat.format(price)

            // remove `,00`
            priceString = priceString.replace(ZERO_BEHIND_COMMA, "")
            priceString = removeSpacing(priceString)

            // make the decimal smaller and bold
            priceString = String.format("%s", priceString)
            // Everything after the comma is wrapped in bold, twice-smaller text. For example
            // "€145,20" becomes "€145,<b><small><small>20".
            priceString = priceString.replace(COMMA, ",<b><small><small>")
            // Closing tags are added only when a comma was replaced, so whole amounts stay plain
            // text.
            priceString = if (priceString.contains("small")) {
                String.format("%s</small></small></b>", priceString)
            } else {
                String.format("%s", priceString)
            }

            return HtmlCompat.fromHtml(priceString, FROM_HTML_MODE_LEGACY)
        }

        /**
         * Format price to the Euro currency (€).
         *
         * @param price price as Float
         * @return Spanned formatted price with rounded decimal.
         */
        fun formatInHtml(price: Float): Spanned {
            // The currency format rounds to the currency's fraction digits, so noise from widening
            // the Float does not show.
            return formatInHtml(price.toDouble())
        }

        /**
         * Format price to the Euro currency (€).
         *
         * @param caption a TextView/EditText value
         * @param price price as Double
         * @return Spanned formatted html without comma.
         *
         * Example: "✓ Check availability €20"
         */
        fun formatInHtml(caption: String, price: Double): Spanned {
            var priceString: String = String.format("%s", caption)

            var priceMoney = numberFormat.format(price)

            priceMoney = priceMoney.replace(",00", "")

            // The price is appended in a green span. The caption is parsed as HTML too, so any
            // markup in it takes effect.
            priceMoney = String.format("<span style=\"color:#40BF4B;\">%s</span>", priceMoney)
            priceString += priceMoney

            return HtmlCompat.fromHtml(priceString, FROM_HTML_MODE_LEGACY)
        }

        /**
         * Formatting price for display it to view.
         * Will return the part of the price before the comma.
         *
         * Example:
         *  €145,20 = €145
         *
         * @param price price as Double
         */
        fun getSuperPrice(price: Double): String {
            val priceString: String = numberFormat.format(price)
            val priceStringList = priceString
                .replace(ZERO_BEHIND_COMMA, "")
                .split(COMMA)

            if (priceStringList.isNullOrEmpty()) {
                return ""
            }

            // The part before the comma, or the whole string when there is no comma.
            return priceStringList.first()
        }

        /**
         * Formatting price for display it to view.
         * Will return the decimal part of the price including the comma.
         *
         * Example:
         *  €145,20 = ,20
         *
         * @param price price as Double
         */
        fun getSubPrice(price: Double): String {
            val priceString: String = numberFormat.format(price)
            val priceStringList = priceString
                .replace(ZERO_BEHIND_COMMA, "")
                .split(COMMA)

            return if (priceStringList.size == 2) {
                COMMA + priceStringList[1]
            } else {
                ""
            }
        }

        /**
         * Returns "" for null.
         */
        private fun removeSpacing(text: String?): String = text.let {
                var strWithoutSpace = ""
                if (text != null) {
                    for (i in text.indices) {
                        if (text[i].toString().isNotBlank()) {
                            strWithoutSpace += text[i]
                        }
                    }
                }
                strWithoutSpace
            }
    }
}
