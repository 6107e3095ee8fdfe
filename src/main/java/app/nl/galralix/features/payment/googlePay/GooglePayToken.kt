/*
 * Wraps a Google Pay token and tags it through Method.type with the google_pay action name.
 */
package app.nl.galralix.features.payment.googlePay

import app.nl.galralix.models.resources.CartPaymentMethodType

data class GooglePayToken(val googlePayToken: String) {
    val method = Method()

    inner class Method {
        val type = CartPaymentMethodType.Action.google_pay.name
    }
}
