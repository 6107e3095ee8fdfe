/*
 * Holds the gateway and merchant settings for a Google Pay request, filled by Gson from the JSON
 * names given in @SerializedName. Every backing field is nullable. Each public getter replaces
 * null with an empty string or a new empty list, so GooglePayRequest can read them without null
 * checks.
 */
package app.nl.galralix.features.payment.googlePay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GooglePayParameters(@SerializedName("gateway") private val _gateway: String?,
                               @SerializedName("gatewayMerchantId") private val _gatewayMerchantId: String?,
                               @SerializedName("allowedCardNetworks") private val _allowedCardNetworks: ArrayList<String>?,
                               @SerializedName("allowedCardAuthMethods") private val _allowedCardAuthMethods: ArrayList<String>?,
                               @SerializedName("merchantId") private val _merchantId: String?,
                               @SerializedName("merchantName") private val _merchantName: String?) : Serializable {

    val gateway: String
        get() = _gateway ?: ""

    val gatewayMerchantId: String
        get() = _gatewayMerchantId ?: ""

    /**
     * When the field is null, each call returns a fresh list, so adding to it changes nothing
     * stored.
     */
    val allowedCardNetworks: ArrayList<String>
        get() = _allowedCardNetworks ?: arrayListOf()

    val allowedCardAuthMethods: ArrayList<String>
        get() = _allowedCardAuthMethods ?: arrayListOf()

    val merchantId: String
        get() = _merchantId ?: ""

    val merchantName: String
        get() = _merchantName ?: ""
}
