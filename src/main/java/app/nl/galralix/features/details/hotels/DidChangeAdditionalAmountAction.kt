/*
 * Callback for an additional-amount change that ignores the amount and does nothing.
 */
package app.nl.galralix.features.details.hotels

internal object DidChangeAdditionalAmountAction : (Int) -> Unit {
    override fun invoke(amount: Int) = Unit
}
