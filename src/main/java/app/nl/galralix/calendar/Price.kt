/*
 * Holds a price read by Gson as an integer amount and an optional currency, and gives null-safe
 * accessors, display strings from the amount divided by 100, and ordering by amount alone.
 */
package app.nl.galralix.calendar

import android.text.Spanned

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Suppress("unused")
data class Price(
    @SerializedName("amount") private val _amount: Int? = null,
    @SerializedName("currency") private val _currency: Currency? = null
) : Serializable {
    val amount: Int
        get() = _amount ?: 0

    private val currency: Currency
        get() = _currency ?: Currency()

    /**
     * Divides by 100 before formatting, so a stored amount of 1250 is formatted as 12.5.
     */
    val priceString: String
        get() = CurrencyFormatter.formatToString(amount.toDouble() / 100)

    val formattedPrice: Spanned
        get() = CurrencyFormatter.formatInHtml(amount.toDouble() / 100)

    operator fun compareTo(other: Price): Int = amount.compareTo(other.amount)

    data class Currency(@SerializedName("symbol") private val _symbol: String? = null,) : Serializable {
        val symbol: String
            get() = _symbol ?: ""
    }
}
