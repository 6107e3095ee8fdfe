/*
 * Pairs each drawer list view type with a fixed integer from 0 to 7.
 */
package app.nl.galralix.spontaan.enums

enum class DrawerListMapDealViewType(val typeNumber: Int) {
    TOP_SCALABLE_VIEW(0),
    EMPTY(1),
    SINGLE(2),
    MULTIPLE(3),
    AVAILABLE_ON_WEEK_HEADER(4),
    ITEM(5),
    AVAILABLE_DATES(6),
    PERSONALIZATION(7)
}
