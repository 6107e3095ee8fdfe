/*
 * Gson model pairing check_in and check_out blocks; a missing block reads as an
 * SDCalendarCheckInOut with every field null.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName

data class SDCalendarBoxCheckInOut(
    @SerializedName("check_in") private val _checkIn: SDCalendarCheckInOut? = null,
    @SerializedName("check_out") private val _checkOut: SDCalendarCheckInOut? = null
) {
    val checkIn: SDCalendarCheckInOut
        get() {
            // A new default object is built on each read.
            return _checkIn ?: SDCalendarCheckInOut()
        }
    val checkOut: SDCalendarCheckInOut
        get() {
            return _checkOut ?: SDCalendarCheckInOut()
        }
}
