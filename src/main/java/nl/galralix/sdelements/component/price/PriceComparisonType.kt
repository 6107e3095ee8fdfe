/*
 * Enumerates two comparison variants, DEFAULT and SMALL, carrying no data.
 */
package nl.galralix.sdelements.component.price

enum class PriceComparisonType {
    DEFAULT, SMALL
}
