package app.nl.galralix.utils.dateFormatter

import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.utils.dateFormatter.type.DateType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SDDateFormatter: SDBase() {

    /**
     * Function for formatting raw date to string with the format type.
     *
     * @param type Date type that will apply on return string
     * @param date Raw date to format
     *
     * @return date that already parse with the type
     *
     * Example :
     * this can format date formatted : String = SDDateFormatter.format(dateFormatterType, date)
     */
    fun format(@DateType type: String, date: Date?): String {
        date?.let {
            // With no SDBase locale, formatting falls back to a Dutch-locale formatter. A null
            // date gives "".
            getFormatter(type)?.let { simpleDateFormat ->
                return simpleDateFormat.format(it)
            } ?: kotlin.run {
                // A new formatter is made on every call, so no instance is shared between threads.
                val simpleDateFormat = SimpleDateFormat(type, Locale("nl"))
                return simpleDateFormat.format(it)
            }
        } ?: kotlin.run {
            return ""
        }
    }

    /**
     * Function for parsing the date string to be a raw date format.
     *
     * @param type Date type that will apply on parsed raw date
     * @param rawDate String date to format
     *
     * @return raw date format of the string
     *
     * Example :
     * this can parse date formatted : Date = SDDateFormatter.parse(dateFormatterType, date)
     */
    fun parse(@DateType type: String, rawDate: String?): Date {
        // A null or empty string, or no locale, returns the current date and time. Text that does
        // not match the pattern throws ParseException.
        rawDate?.let {
            if (it != "") {
                getFormatter(type)?.let { simpleDateFormat ->
                    return simpleDateFormat.parse(it)
                }
            }
        }
        return Date()
    }

    private fun getFormatter(pattern: String): SimpleDateFormat? = locale?.let {
        SimpleDateFormat(pattern, it)
    }
}
