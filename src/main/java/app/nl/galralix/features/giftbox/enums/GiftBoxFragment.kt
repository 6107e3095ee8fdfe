/*
 * Screens that navigateToFragment passes to GiftboxActivity.showFragment.
 */
package app.nl.galralix.features.giftbox.enums

enum class GiftBoxFragment {
    GIFTBOX_CATEGORY,
    GIFTBOX_PRINT,
    GIFTBOX_PACKAGING
}
