/*
 * Contract for a selectable option with an integer key and three display strings.
 */
package app.nl.galralix.interfaces

interface AmountOption {
    val keyInt: Int
    val valueString: String
    val valueLabelString: String
    val valueAmountString: String
}
