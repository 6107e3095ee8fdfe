/*
 * Holds the Gson-mapped result of completing a cart, and it and its nested response are
 * Serializable. The status decides whether payment is complete, and the checkout response carries
 * the result and an optional alert.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartCompleteResource(
        @SerializedName("unique")
        private val _unique: String? = null,
        @SerializedName("status")
        var status: PaymentStatusResource.Status? = null,
        @SerializedName("_links")
        val links: Links? = null,
        @SerializedName("checkout_response")
        var checkoutResponse: CheckoutResponse? = null
) : Serializable {

    val unique: String
        get() = _unique ?: ""

    /**
     * A null status gives false, as does any status other than complete.
     */
    fun isPaymentComplete(): Boolean {
        return status == PaymentStatusResource.Status.complete
    }

    data class CheckoutResponse(
            @SerializedName("result")
            private val _result: Result? = null,
            @SerializedName("alert")
            private val _alert: Alert? = null
    ) : Serializable {

        fun getAlert(): Alert? {
            return _alert
        }

        /**
         * A missing result is reported as UNKNOWN, so callers never receive null.
         */
        fun getResult(): Result {
            return _result ?: Result.UNKNOWN
        }
    }

    enum class Result {
        AUTHORISED, CANCELLED, REFUSED, FAILED, UNKNOWN
    }
}
