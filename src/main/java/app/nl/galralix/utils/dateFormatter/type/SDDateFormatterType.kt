package app.nl.galralix.utils.dateFormatter.type

/**
 * All values are SimpleDateFormat patterns. Day and month names follow the formatter's locale. The
 * "z" in the timestamp pattern is a time zone name, not a literal "Z".
 */
class SDDateFormatterType {
    companion object {
        // Format: day/month
        const val DAY_MONTH: String = "dd/MM"

        // Format: short day of the week with day/month
        const val DATE_WEEK_WITH_DAY_MONTH: String = "EE dd/MM"

        // Format: short day of the week
        const val SHORT_DAY = "EE"

        // Format: Day of the week
        const val FULL_DAY = "EEEE"

        // Format: Month and year in full properties
        const val MONTH_YEAR_FULL: String = "MMMM yyyy"

        // Format: Full day of the week with day/month
        const val FULL_DATE_WEEK_WITH_DAY_MONTH: String = "EEEE dd/MM"

        // Format: Year, month and day
        const val YEAR_MONTH_DAY = "yyyy-MM-dd"

        // Format: Year, month andd day with hour, minute, second
        const val YEAR_MONTH_YEAR_T_HOUR_MINUTE_SECOND_Z = "yyyy-MM-dd'T'HH:mm:ssz"

        // Format: hour:minute
        const val TIME = "HH:mm"

        // Format: Day of the week with "E" character(does not meant the letter of it)
        const val DAY_OF_THE_WEEK_EE = "EE"
    }
}
