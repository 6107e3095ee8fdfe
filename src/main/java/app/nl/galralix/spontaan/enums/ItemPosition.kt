/*
 * Marks an item as first, last, or any other position.
 */
package app.nl.galralix.spontaan.enums

enum class ItemPosition {
    FIRST_ITEM,
    LAST_ITEM,
    OTHER_POSITION
}
