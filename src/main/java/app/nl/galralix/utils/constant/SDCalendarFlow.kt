/*
 * Holds five hyphenated flow identifiers; RESTAURANT_CALENDER's value is search-bar-restaurants,
 * so match on the value, not the constant name.
 */
package app.nl.galralix.utils.constant

class SDCalendarFlow {

    companion object {
        const val MULTI_DEAL_CARD_BUY_WITH_AVAILABILITY = "multi-deal-card-buy-with-availability"
        const val BUY_WITH_AVAILABILITY = "buy-with-availability"
        const val RESERVATION_WITH_VOUCHER = "reservation-with-voucher"
        const val RESTAURANT_CALENDER = "search-bar-restaurants"
        const val HOTEL_DATE_RANGE_CALENDAR = "hotel-search-bar-date-range-calendar"
    }
}
