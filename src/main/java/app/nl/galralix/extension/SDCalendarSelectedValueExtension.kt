/*
 * Compares two calendar selections by content. They are equal only when both are Date with the
 * same date, or both are DateRange with matching from and till. Null or mismatched kinds give
 * false.
 */
package app.nl.galralix.extension

import nl.galralix.sdcalendar.models.SDCalendarSelectedValue

fun SDCalendarSelectedValue.isEqual(otherValue: SDCalendarSelectedValue?): Boolean {
    if (otherValue == null) return false
    when {
        (this is SDCalendarSelectedValue.Date && otherValue is SDCalendarSelectedValue.Date) -> {
            return this.date == otherValue.date
        }

        (this is SDCalendarSelectedValue.DateRange && otherValue is SDCalendarSelectedValue.DateRange) -> {
            return this.from == otherValue.from && this.till == otherValue.till
        }

        else -> return false
    }
}
