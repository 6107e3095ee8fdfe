/*
 * Holds process-wide mutable payment-completion flags; reset() sets both flags back to false.
 */
package app.nl.galralix.features.payment

object PaymentCompleteState {

    fun reset() {
        hasPerformedASearch = false
        isPresent = false
    }

    var isPresent: Boolean? = false
    var hasPerformedASearch: Boolean? = false
}
