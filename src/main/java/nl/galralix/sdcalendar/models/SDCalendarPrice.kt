/*
 * Holds a price amount in hundredths with its currency symbol, each falling back to a default when
 * missing from JSON; both classes are Serializable.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * "price": {
 *   "amount": 1400,
 *   "currency": {
 *     "symbol": "â‚¬"
 *   }
 * }
 */
data class SDCalendarPrice(
    @SerializedName("amount") private val _amount: Int? = null,
    @SerializedName("currency") private val _currency: Currency? = null
) : Serializable {
    fun getAmount(): Int = _amount ?: 0
    fun getCurrency(): Currency = _currency ?: Currency()
    /**
     * Integer division drops the remainder: symbol $ with amount 1450 gives $14, the same as 1400.
     */
    fun getPriceString(): String = getCurrency().getSymbol() + getAmount() / 100

    data class Currency(
        @SerializedName("symbol") private val _symbol: String? = null
    ): Serializable {
        fun getSymbol(): String = _symbol ?: ""
    }
}
