/*
 * Builds the JSON payment request for the Google Pay API by extending JSONObject and adding
 * sections in a fluent chain. builder() creates the object with the API version fields.
 * addCardPaymentMethod, addTransactionInformation and addMerchantInfo each put one top-level key
 * and return this, so calls can be chained in any order. Calling one of them again replaces its
 * earlier section, because JSONObject.put overwrites an existing key.
 */
package app.nl.galralix.features.payment.googlePay

import app.nl.galralix.models.resources.CartResource
import org.json.JSONArray
import org.json.JSONObject

class GooglePayRequest : JSONObject() {

    companion object {
        fun builder(apiVersion: Int = 2, apiVersionMinor: Int = 0): GooglePayRequest {
            return GooglePayRequest().apply {
                put("apiVersion", apiVersion)
                put("apiVersionMinor", apiVersionMinor)
            }
        }
    }

    /**
     * Builds a one-element allowedPaymentMethods array: the CARD method from
     * baseCardPaymentMethod, with the gateway tokenization specification added to that same
     * object.
     */
    fun addCardPaymentMethod(googlePayParameters: GooglePayParameters): GooglePayRequest {
        put("allowedPaymentMethods", JSONArray()
                .put(baseCardPaymentMethod(googlePayParameters.allowedCardAuthMethods, googlePayParameters.allowedCardNetworks)
                        .put("tokenizationSpecification", getGatewayTokenizationSpecification(googlePayParameters.gateway, googlePayParameters.gatewayMerchantId))))
        return this
    }

    /**
     * Copies both lists into JSON arrays in their given order, and empty lists give empty arrays.
     * A full-format billing address is always required.
     */
    internal fun baseCardPaymentMethod(allowedCardAuthMethods: ArrayList<String>, allowedCardNetworks: ArrayList<String>): JSONObject {
        return JSONObject().apply {
            val allowedNetworks = JSONArray()
            allowedCardNetworks.forEach { allowedCard -> allowedNetworks.put(allowedCard) }

            val authMethods = JSONArray()
            allowedCardAuthMethods.forEach { authMethod -> authMethods.put(authMethod) }

            val parameters = JSONObject().apply {
                put("allowedAuthMethods", authMethods)
                put("allowedCardNetworks", allowedNetworks)
                put("billingAddressRequired", true)
                put("billingAddressParameters", JSONObject().apply {
                    put("format", "FULL")
                })
            }

            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    /**
     * Both values go into the parameters object as given, so a missing setting arrives here as an
     * empty string from GooglePayParameters.
     */
    private fun getGatewayTokenizationSpecification(gateway: String, gatewayMerchantId: String): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(mapOf(
                    "gateway" to gateway,
                    "gatewayMerchantId" to gatewayMerchantId
            )))
        }
    }

    /**
     * The price is the cart's remaining amount, not its total; for example, 12.5f becomes the
     * string "12.5". Country and currency are fixed to NL and EUR.
     */
    fun addTransactionInformation(cartResource: CartResource): GooglePayRequest {
        val priceAsString: Float = cartResource.amountRemaining

        val obj = JSONObject().apply {
            put("totalPrice", priceAsString.toString())
            put("totalPriceStatus", "FINAL")
            put("countryCode", "NL")
            put("currencyCode", "EUR")
        }

        put("transactionInfo", obj)
        return this
    }

    fun addMerchantInfo(merchantName: String): GooglePayRequest {
        put("merchantInfo", JSONObject()
                .put("merchantName", merchantName))
        return this
    }
}
