/*
 * Tells a single selected date apart from a range whose end may be absent.
 */
package nl.galralix.sdcalendar.models

sealed class SDCalendarSelectedValue {
    data class Date(val date: String) : SDCalendarSelectedValue()
    data class DateRange(val from: String, val till: String?) : SDCalendarSelectedValue()
}
