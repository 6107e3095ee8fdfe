package app.nl.galralix.utils.date

import java.util.Calendar
import java.util.Date

class DateCreator {

    companion object {
        /**
         * One shared Calendar that starts at the current moment. create() moves it, so getYear,
         * getMonth and getDay afterwards return the created date, not today.
         */
        var calendar: Calendar = Calendar.getInstance()

        /**
         * Create a date object to by choosen date.
         * Like january is 0 and december is 11.
         *
         * @param year : Year value
         * @param month : Month value
         * @param day : Day value
         *
         * @return Date object of (year, month, day)
         */
        fun create(year: Int, month: Int, day: Int): Date {
            // Only the date fields are set, so the Date keeps the time of day the calendar had.
            // The month is zero-based.
            calendar.set(year, month, day)
            return calendar.time
        }

        /**
         * Get current year.
         */
        fun getYear(): Int = calendar.get(Calendar.YEAR)

        /**
         * Get current month.
         */
        fun getMonth(): Int =calendar.get(Calendar.MONTH)

        /**
         * Get current day.
         */
        fun getDay(): Int = calendar.get(Calendar.DAY_OF_MONTH)
    }
}
