/*
 * Limits String arguments marked with it, such as the pattern passed to SDDateFormatter.format and
 * parse, to the SDDateFormatterType constants listed below, which Android lint checks at each call
 * site.
 */
package app.nl.galralix.utils.dateFormatter.type

import androidx.annotation.StringDef

/**
 * RUNTIME retention keeps the annotation visible to reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@StringDef(value = [
    SDDateFormatterType.DAY_MONTH,
    SDDateFormatterType.DATE_WEEK_WITH_DAY_MONTH,
    SDDateFormatterType.SHORT_DAY,
    SDDateFormatterType.FULL_DAY,
    SDDateFormatterType.FULL_DATE_WEEK_WITH_DAY_MONTH,
    SDDateFormatterType.YEAR_MONTH_DAY,
    SDDateFormatterType.YEAR_MONTH_YEAR_T_HOUR_MINUTE_SECOND_Z,
    SDDateFormatterType.TIME,
    SDDateFormatterType.MONTH_YEAR_FULL,
    SDDateFormatterType.DAY_OF_THE_WEEK_EE
])
annotation class DateType
