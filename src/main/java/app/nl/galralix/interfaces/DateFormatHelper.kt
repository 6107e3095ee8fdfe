/*
 * Formats a Date through SDDateFormatter with three fixed patterns: year-month-day with dashes,
 * the full weekday name plus day/month, and day/month alone.
 */
package app.nl.galralix.interfaces

import app.nl.galralix.utils.dateFormatter.SDDateFormatter
import java.util.Date

interface DateFormatHelper : GlobalContext {

    fun getYearMonthDayFormat(date: Date): String {
        return SDDateFormatter.format("yyyy-MM-dd", date)
    }

    fun getFullDateWeekDayMonthFormat(date: Date): String {
        return SDDateFormatter.format("EEEE dd/MM", date)
    }

    fun getDayMonthFormat(date: Date): String {
        return SDDateFormatter.format("dd/MM", date)
    }

}
