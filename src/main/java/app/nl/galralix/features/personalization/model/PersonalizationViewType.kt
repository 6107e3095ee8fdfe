/*
 * Lists personalization view kinds, each paired with its lowercase, hyphenated string in type.
 */
package app.nl.galralix.features.personalization.model

enum class PersonalizationViewType(val type: String) {
    HOME("home"),
    NEARBY("nearby"),
    LMD("lmd"),
    HOTELS("hotels"),
    DEAL_DETAILS("deal-details"),
    HOTEL_DETAILS("hotel-details"),
    LMD_DETAILS("lmd-details"),
    CART_COMPLETE("cart-complete"),
}
