/*
 * Distinguishes the default item variant from a smaller one.
 */
package app.nl.galralix.spontaan.enums

enum class ItemType {
    DEFAULT,
    SMALL
}
