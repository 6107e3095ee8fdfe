/*
 * Receives the outcome of a cart payment: either a status with its resource, or a failure message.
 */
package app.nl.galralix.features.payment

import app.nl.galralix.fragment.PaymentStatusFragment
import app.nl.galralix.models.resources.PaymentStatusResource

interface CartPayCallback {
    fun handlePaymentStatus(status: PaymentStatusFragment.Status, paymentStatusResource: PaymentStatusResource)

    fun failed(errorMessage: String)
}
