/*
 * Enumerates the four PriceElementType values, one of them being IN_BANNER.
 */
package nl.galralix.sdelements.component.price

enum class PriceElementType {
    IN_BANNER,
    L,
    M,
    S
}
