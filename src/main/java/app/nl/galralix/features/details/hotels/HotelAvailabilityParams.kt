/*
 * Groups an amount, an additional amount and a calendar selection, each of which may be null.
 */
package app.nl.galralix.features.details.hotels

import nl.galralix.sdcalendar.models.SDCalendarSelectedValue

data class HotelAvailabilityParams (
    val amount: Int?,
    val additionalAmount: Int?,
    val calendarSelectedValue: SDCalendarSelectedValue?
)
