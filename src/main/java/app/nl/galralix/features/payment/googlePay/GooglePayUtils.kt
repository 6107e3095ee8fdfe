package app.nl.galralix.features.payment.googlePay

import android.app.Activity

import app.nl.galralix.models.resources.CartResource

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.json.JSONArray
import org.json.JSONObject

/**
 * An object containing constants and methods related to Google Pay.
 */
object GooglePayUtils {
    /**
     * Every client built by createPaymentsClient uses this environment, so requests here go to the
     * production Google Pay service.
     */
    private const val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION
    const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

    // Google Pay API JSON constants
    const val API_VERSION_KEY = "apiVersion"
    const val API_VERSION_MINOR_KEY = "apiVersionMinor"
    const val TYPE_KEY = "type"
    const val PARAMETERS_KEY = "parameters"
    const val ALLOWED_PAYMENT_METHODS_KEY = "allowedPaymentMethods"
    const val ALLOWED_AUTH_METHODS_KEY = "allowedAuthMethods"
    const val ALLOWED_CARD_NETWORKS_KEY = "allowedCardNetworks"
    const val BILLING_ADDRESS_REQUIRED_KEY = "billingAddressRequired"
    const val BILLING_ADDRESS_PARAMETERS_KEY = "billingAddressParameters"
    const val BILLING_ADDRESS_FORMAT_KEY = "format"
    const val COUNTRY_CODE_KEY = "countryCode"
    const val CURRENCY_CODE_KEY = "currencyCode"
    const val TOTAL_PRICE_KEY = "totalPrice"
    const val TOTAL_PRICE_STATUS_KEY = "totalPriceStatus"
    const val TRANSACTION_INFO_KEY = "transactionInfo"
    const val TOKENIZATION_SPECIFICATION_KEY = "tokenizationSpecification"
    const val PAYMENT_GATEWAY_KEY = "gateway"
    const val PAYMENT_GATEWAY_MERCHANT_ID_KEY = "gatewayMerchantId"
    const val MERCHANT_NAME_KEY = "merchantName"
    const val MERCHANT_INFO_KEY = "merchantInfo"

    // Google Pay API JSON values
    const val CARD_TYPE_VALUE = "CARD"
    const val BILLING_ADDRESS_FORMAT_VALUE = "FULL"
    const val COUNTRY_CODE_VALUE = "NL"
    const val CURRENCY_CODE_VALUE = "EUR"
    const val TOTAL_PRICE_STATUS_VALUE = "FINAL"
    const val PAYMENT_GATEWAY_VALUE = "PAYMENT_GATEWAY"


    /**
     * Creates a Google Pay API client for checking readyToPay status or create Payment Data based on given WalletOptions.
     * @returns an instance of PaymentsClient to use in the context of a Google Pay flow
     */
    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // A new client is built on each call; isGooglePayMethodAvailable calls this every time it
        // runs.
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(PAYMENTS_ENVIRONMENT).build()

        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Checks if the user has a supported payment method.
     * @param parameters the GooglePayParameters holding the allowed auth methods and card networks
     * @param activity the activity used for creating the payments client
     * @param callback invoked with info if the user can pay with Google Pay
     */
    fun isGooglePayMethodAvailable(
        parameters: GooglePayParameters,
        activity: Activity,
        callback: (Boolean) -> Unit
    ) {
        // The readiness request lists a single card payment method, built from the allowed auth
        // methods and card networks in the parameters.
        val builder = GooglePayRequest.builder()
        builder.put(
            ALLOWED_PAYMENT_METHODS_KEY, JSONArray()
                .put(
                    builder.baseCardPaymentMethod(
                        parameters.allowedCardAuthMethods,
                        parameters.allowedCardNetworks
                    )
                )
        )

        val request = IsReadyToPayRequest.fromJson(builder.toString())

        createPaymentsClient(activity).isReadyToPay(request).addOnCompleteListener { task ->
            try {
                // getResult rethrows a task failure as ApiException, and a null result counts as
                // unavailable, so the callback always gets a definite Boolean.
                callback.invoke(task.getResult(ApiException::class.java) ?: false)
            } catch (exception: ApiException) {
                // Process error
                FirebaseCrashlytics.getInstance().recordException(exception)

                exception.printStackTrace()
                // On an API error, Google Pay is reported as unavailable after the exception is
                // recorded.
                callback.invoke(false)
            }
        }
    }

    /**
     * Creates the JSON for a Google Pay Request
     * @param cartResource: The cart to generate the Google Pay Request for.
     * @param googlePayParameters: The GooglePay Parameters.
     */
    fun createGooglePayRequest(
        cartResource: CartResource,
        googlePayParameters: GooglePayParameters
    ): JSONObject {
        // Merchant info, the card payment method and the cart's transaction info are all added to
        // one builder, whose result is returned as a JSONObject.
        return GooglePayRequest.builder()
            .addMerchantInfo(googlePayParameters.merchantName)
            .addCardPaymentMethod(googlePayParameters)
            .addTransactionInformation(cartResource) as JSONObject
    }

}
