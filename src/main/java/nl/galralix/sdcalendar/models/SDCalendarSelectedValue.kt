package nl.galralix.sdcalendar.models

/**
 * A range's till is null when the response holds only a start.
 */
sealed class SDCalendarSelectedValue {
    class Date(val date: String) : SDCalendarSelectedValue()
    class DateRange(val from: String, val till: String?) : SDCalendarSelectedValue()
}
