/*
 * Collects the string identifiers for deep link destination views as compile-time constants on a
 * companion object. The class holds no state, and callers read the values through the companion.
 * Every value here is distinct, so an exact string comparison tells any two apart.
 */
package app.nl.galralix.utils.deepLink.types

class DeepLinkViewType {
    companion object {
        const val DEFAULT = "default"
        const val WEB = "web"
        const val EXTERNAL = "external"
        const val SEARCH_RESULTS = "search_results"
        const val RESTAURANTS = "restaurants"
        const val RESTAURANT_DETAILS = "restaurant-details"
        const val HOTEL_DETAILS = "hotel-details"
        /**
         * The constant name and its value differ here, as they do for several others such as
         * PRIVACY and LOYALTY, so match on the value string rather than the name.
         */
        const val COMPANY_DETAILS = "company"
        const val INSPIRATIONS = "inspirations"
        const val VOUCHERS = "my-vouchers"
        const val SHARING_IS_CARING = "sharing-is-caring"
        const val ROCK_PAPER_SCISSORS = "rps"
        const val SAVING_CARDS = "saving-cards"
        const val GIFT_BOX = "gift-box"
        const val PROMO_CAMPAIGN = "promos"
        const val STAMP_CAMPAIGN = "stampcampaign"
        const val COLLABORATION_FORM = "collaboration-form"
        const val IN_APP_BROWSER = "in-app-browser"
        const val GIFT_CARD = "giftcard"
        const val LOGIN = "login"
        const val DEAL = "deal"
        const val RESERVATIONS = "my-reservations"
        const val DEALS_DETAILS = "deal-details"
        const val FEEDBACK = "feedback"
        const val ACCOUNT_ACTIVATE = "account-activate"
        const val RESET_PASSWORD = "reset-password"
        const val TERMS_AND_CONDITIONS = "terms"
        const val PRIVACY = "policy"
        const val SUPPORT_COMPANY_INFO = "company-info"
        const val SUPPORT_CUSTOMER_SERVICE = "customer-service"
        const val SUPPORT_CONTACT = "contact"
        const val SUPPORT_FAQ = "faq"
        const val DEEPLINK = "deeplink"
        const val OPENING_SOON = "opening-soon"
        const val NEARBY = "nearby"
        const val NEARBY_HOTELS = "hotelsnearby"
        const val MENU = "menu"
        const val INBOX = "inbox"
        const val LOYALTY = "loyalty-win"
        /**
         * The values deals, deal and deal-details are three separate values, as are promotions and
         * promos.
         */
        const val DEALS = "deals"
        const val PROMOTIONS = "promotions"
    }
}
