/*
 * Gives the day of the month of a date in the default calendar, or 0 for null.
 */
package app.nl.galralix.extension

import java.util.Calendar
import java.util.Date

fun Date?.toDayOfTheMonth(): Int {
    return if (this != null) {
        val cal = Calendar.getInstance()
        cal.time = this
        cal.get(Calendar.DAY_OF_MONTH)
    } else {
        0
    }
}
