package app.nl.galralix.modules.date_formatter.type

/**
 * SimpleDateFormat patterns passed as DateType.
 */
class SDDateFormatterType {

    /**
     * In the millisecond pattern, S counts milliseconds, so 250 ms formats as ".000250". Lowercase
     * z writes a zone name such as "CET", while XXX writes an offset such as "+01:00", or "Z" for
     * UTC.
     */
    companion object {
        /**
         * Same pattern as SHORT_DAY. Text fields under four letters use the short form, so "EE"
         * and "EEE" print the same.
         */
        const val DAY_OF_THE_WEEK_EE = "EE"

        /**
         * FULL_DAY string will be the full day name, e.g. "Maandag"
         */
        const val FULL_DAY = "EEEE"

        /**
         * MONTH_YEAR_FULL string will be "Februari 2021"
         */
        const val MONTH_YEAR_FULL = "MMMM yyyy"

        /**
         * Short day names will be used in this format "Ma", "Zo"
         */
        const val THREE_LETTER_DAY = "EEE"

        /**
         * Short day names will be used in this format "Ma", "Zo"
         */
        const val SHORT_DAY = "EE"

        /**
         * THREE_LETTER_MONTH "Jan", "Mar", "Mei"
         */
        const val THREE_LETTER_MONTH = "MMM"

        /**
         * WEEKDAY_DAY_THREE_LETTER_MONTH "Maandag 12 Mrt", "Zondag 10 Jan"
         */
        const val WEEKDAY_DAY_THREE_LETTER_MONTH = "EEEE d MMM"

        /**
         * DAY_MONTH_YEAR will always be seperated with a hyphen "12-03-2000"
         */
        const val DAY_MONTH_YEAR = "dd-MM-yyyy"

        /**
         * YEAR_MONTH_DAY will always be seperated with a hyphen "2000-03-12"
         */
        const val YEAR_MONTH_DAY = "yyyy-MM-dd"

        /**
         * YEAR, MONTH, DAY, 24 HOUR, MINUTE, second and fraction of a second
         */
        const val YEAR_MONTH_YEAR_HOUR_MINUTE_SECOND_MILLI = "yyyy-MM-dd HH:mm:ss.SSSSSS"

        /**
         * YEAR, MONTH, DAY, 24 HOUR, MINUTE and second. Missing: millisecond
         */
        const val YEAR_MONTH_YEAR_T_HOUR_MINUTE_SECOND_Z = "yyyy-MM-dd'T'HH:mm:ssz"

        /**
         * YEAR, MONTH, DAY, 24 HOUR, MINUTE and second. Missing: millisecond
         */
        const val YEAR_MONTH_YEAR_T_HOUR_MINUTE_SECOND_XXX = "yyyy-MM-dd'T'HH:mm:ssXXX"

        /**
         * HOUR and MINUTE
         */
        const val TIME = "HH:mm"
    }
}
