/*
 * Declares an availability handler: setters store the chosen date value, counts and arrangement,
 * while other calls load availability, build a cart or open a slot sheet.
 */
package app.nl.galralix.features.details.interfaces

import app.nl.galralix.models.resources.ReservationModuleResource
import app.nl.galralix.models.resources.availability.Slot
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue

interface DefaultAvailabilityConfiguration {
    fun setSelectedValue(selectedValue: SDCalendarSelectedValue?)

    fun setAmount(amount: Int)

    fun setSelectedArrangementUnique(arrangementUnique: String?)

    fun setAdditionalAmount(additionalAmount: Int?)

    fun loadAvailability()

    fun createCartWithDateRange()

    /**
     * All parameters are nullable, so implementers must cope with missing slots, keys, dates or
     * counts.
     */
    fun openSlotsBottomSheet(
        slots: ArrayList<Slot>?,
        unique: String?,
        date: String?,
        amount: Int?,
        additionalAmount: Int?,
        reservationModuleResource: ReservationModuleResource?
    )
}
