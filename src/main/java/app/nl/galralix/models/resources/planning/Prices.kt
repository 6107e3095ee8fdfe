package app.nl.galralix.models.resources.planning

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these fields from JSON. Each view method below shows its view only when the matching
 * value is present, and hides it otherwise.
 */
data class Prices (

    @SerializedName("price")
    private val _price : Price? = null,

    @SerializedName("from_price")
    private val _fromPrice : Price? = null,

    @SerializedName("price_label")
    private val _priceLabel : String? = null,

    @SerializedName("discount_label")
    private val _discountLabel : String? = null

): java.io.Serializable {

    val price get() = _price
    val fromPrice get() = _fromPrice
    val priceLabel get() = _priceLabel
    val discountLabel get() = _discountLabel

    /**
     * Applies the price configuration to the [TextView], the view is passed a reference and
     * modified in this function.
     * @param textView the view being configured by the model
     */
    fun configureFromPrice(textView: TextView) {
        fromPrice?.let {
            textView.visibility = View.VISIBLE
            // The flag is OR-ed in, so any existing paint flags are kept. The GONE branch does not
            // clear it.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textView.text = it.formatPrice()
        } ?: run {
            textView.visibility = View.GONE
        }
    }

    /**
     * Applies the price configuration to the [TextView], the view is passed a reference and
     * modified in this function.
     * @param textView the view being configured by the model
     *
     * The current price can either be a label or a price.
     */
    fun configureCurrentPrice(textView: TextView) {
        // The label takes precedence over the numeric price. The view is hidden only when both are
        // null.
        priceLabel?.let {
            textView.visibility = View.VISIBLE
            textView.text = it
        } ?: run {
            price?.let { price ->
                textView.visibility = View.VISIBLE
                // The current price is formatted as HTML, while the from price uses plain string
                // formatting.
                textView.text = price.formatPrice(true)
            } ?: run {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the discount label configuration to the [TextView], the view is passed a reference and
     * modified in this function.
     * @param textView the view being configured by the model
     */
    fun configureDiscountLabel(textView: TextView) {
        discountLabel?.let {
            textView.visibility = View.VISIBLE
            textView.text = it
        } ?: run {
            textView.visibility = View.GONE
        }
    }

    data class Price (

        @SerializedName("amount")
        private val _amount : Int? = null,

        @SerializedName("currency")
        private val _currency : Currency? = null

    ) : Serializable {

        /**
         * A missing amount reads as 0, and a missing currency reads as a Currency with an empty
         * code.
         */
        val amount get() = _amount ?: 0
        val currency get() = _currency ?: Currency()

        /**
         * Formats the amount, given in cents, using the code of the currency.
         */
        fun formatPrice(formatInHtml: Boolean = false): CharSequence {
            // The amount is in cents, so 1250 becomes 12.5 before formatting.
            val price = amount.toDouble() / 100
            val code = this.currency.code

            return if (formatInHtml) {
                CurrencyFormatter.formatInHtml(price, code)
            } else {
                CurrencyFormatter.formatToString(price, code)
            }
        }

        /**
         * Equality compares amount and currency, so equal amounts in different currencies are not
         * considered equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false

            return amount == other.amount && currency == other.currency
        }

        override fun hashCode(): Int = 31 * amount + currency.hashCode()
    }

    data class Currency (

        @SerializedName("symbol")
        private val _symbol : String? = null,

        @SerializedName("code")
        private val _code : String? = null

    ) : Serializable {

        val symbol get() = _symbol ?: ""
        val code get() = _code ?: ""
    }
}
