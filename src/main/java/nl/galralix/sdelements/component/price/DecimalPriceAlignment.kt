/*
 * Names the alignment options passed to SplitPriceText for decimal prices.
 */
package nl.galralix.sdelements.component.price

enum class DecimalPriceAlignment {
    CENTER,
    BASELINE
}
