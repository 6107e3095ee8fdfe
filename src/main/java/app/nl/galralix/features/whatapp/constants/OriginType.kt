/*
 * String origin keys such as home, nearby and hotel details, kept as compile-time constants in a
 * companion object.
 */
package app.nl.galralix.features.whatapp.constants

class OriginType {
    companion object {
        const val HOME = "home"
        const val LMD = "lmd"
        const val LMD_DETAILS = "lmd-details"
        const val DEAL_DETAILS = "deal-details"
        const val NEARBY = "nearby"
        const val HOTEL = "hotels"
        const val HOTEL_DETAILS = "hotel-details"
        const val MENU = "menu"
    }
}
