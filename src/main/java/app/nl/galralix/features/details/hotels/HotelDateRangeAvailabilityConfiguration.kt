/*
 * Setters that an implementer provides to receive the amounts, the chosen arrangement unique, the
 * calendar selection, and the text for the buy button and the date range summary.
 */
package app.nl.galralix.features.details.hotels

import nl.galralix.sdcalendar.models.SDCalendarSelectedValue

interface HotelDateRangeAvailabilityConfiguration {
    fun setAmount(newAmount: Int)
    fun setAdditionalAmount(newAdditionalAmount: Int)
    fun setSelectedArrangementUnique(arrangementUnique: String)
    fun setSelectedValue(selectedValue: SDCalendarSelectedValue)
    fun setBuyButtonCaption(value: String)
    fun setDateRangeSummaryLabel(value: String)
}
