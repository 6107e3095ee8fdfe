/*
 * Common shape of an availability response: alerts, amount options, the arrangements and how to
 * display them, calendar identifiers, and a time-sensitivity flag.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.hotel.HotelDateRangeAvailabilityResource

interface ArrangementAvailabilityResponse {

    val alerts: ArrangementAvailabilityAlerts?
    val options: ArrangementAvailabilityOptions?
    val arrangements: ArrayList<ArrangementResource>?
    val arrangementDisplayMode: HotelDateRangeAvailabilityResource.ArrangementDisplayMode?
    val calendarUnique: String?
    val calendarFlow: String?
    val isTimeSensitive: Boolean
}
