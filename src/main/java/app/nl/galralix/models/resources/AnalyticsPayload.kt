/*
 * Holds one analytics event read by Gson from JSON keys such as "transaction_id", keeping each raw
 * field private and nullable. A JSON null can still land in these fields, so each public getter
 * turns null into an empty string. The quantity getters then parse that string into a number.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AnalyticsPayload(

        @SerializedName("id")
        private val _id: String? = "",

        @SerializedName("event")
        private val _event: String? = "",

        @SerializedName("transaction_id")
        private val _transaction_id: String? = "",

        @SerializedName("unique")
        private val _unique: String? = "",

        @SerializedName("company_name")
        private val _companyName: String? = "",

        @SerializedName("deal_name")
        private val _dealName: String? = "",

        @SerializedName("category")
        private val _category: String? = "",

        @SerializedName("quantity")
        private val _quantity: String? = "",

        @SerializedName("type")
        private val _type: String? = "",

        @SerializedName("variant")
        private val _variant: String? = ""

) {
    val id: String
        get() = _id ?: ""

    val event: String
        get() = _event ?: ""

    val transactionId: String
        get() = _transaction_id ?: ""

    val unique: String
        get() = _unique ?: ""

    val companyName: String
        get() = _companyName ?: ""

    val dealName: String
        get() = _dealName ?: ""

    val category: String
        get() = _category ?: ""

    val quantity: String
        get() = _quantity ?: ""

    val type: String
        get() = _type ?: ""

    /**
     * Parses the quantity text, so "2.50" gives 2.50, while "" or "abc" fails to parse and yields
     * zero.
     */
    val quantityAsBigDecimal: BigDecimal
        get() = quantity.toBigDecimalOrNull() ?: BigDecimal(0.0)

    val quantityAsDouble: Double
        get() = quantity.toDoubleOrNull() ?: 0.0

    val variant: String
        get() = _variant ?: ""

    /**
     * Constant values that can be compared against event.
     */
    object Event {
        const val FREE_DEAL = "free_deal"
        const val PURCHASE = "purchase"
    }
}
