/*
 * Wraps a payment method name and maps it to an Action constant by its exact, case-sensitive name.
 * Any unmatched name becomes other, and each predicate compares against that mapping.
 */
package app.nl.galralix.models.resources

data class CartPaymentMethodType(val value: String) {

    /**
     * The string is parsed again on every call; e.g. "ideal" gives ideal, while "iDEAL" or ""
     * throws inside valueOf and falls back to other.
     */
    fun getAction(): Action {
        return try {
            Action.valueOf(this.value)
        } catch (ex: Exception) {
            return Action.other
        }

    }

    fun isCredits(): Boolean {
        return getAction() == Action.credits
    }

    fun isIdeal(): Boolean {
        return getAction() == Action.ideal
    }

    fun isGooglePay(): Boolean {
        return getAction() == Action.google_pay
    }

    fun isApplePay(): Boolean {
        return getAction() == Action.apple_pay
    }

    fun isRecurring(): Boolean {
        return getAction() == Action.recurring
    }

    fun isBankTransfer(): Boolean {
        return getAction() == Action.bank_transfer
    }

    enum class Action {
        ideal, creditcard, cartebancaire, mrcash, bcmc_mobile, bank_transfer, recurring, credits, google_pay, apple_pay, other
    }
}
