/*
 * Formats and parses dates by pattern, preferring the locale held by SDCustomViewHolder. format
 * returns an empty string for a null date and falls back to a Dutch formatter when no such locale
 * is set. The plain parse returns null in that case, while the overload with an explicit locale
 * ignores the shared locale and returns the current time for empty input. Patterns with six
 * fraction digits are cut to millisecond precision before parsing.
 */
package app.nl.galralix.modules.date_formatter

import app.nl.galralix.base.viewholder.SDCustomViewHolder
import app.nl.galralix.modules.date_formatter.type.DateType
import app.nl.galralix.utils.DateDeserializer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    fun format(@DateType type: String, date: Date?): String {
        if (date == null) return ""
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        return getFormatter(type)?.format(date) ?: SimpleDateFormat(type, Locale("nl")).format(date)
    }

    fun format(@DateType type: String, date: Date?, timeZone: TimeZone): String {
        if (date == null) return ""
        // The Dutch fallback also uses the requested time zone.
        return getFormatter(type, timeZone)?.format(date) ?: SimpleDateFormat(type, Locale("nl")).apply { this.timeZone = timeZone }.format(date)
    }

    @Throws(ParseException::class)
    fun parse(@DateType type: String, rawDate: String?): Date? {
        // Both null and the empty string count as no date here.
        if (rawDate == null || rawDate == "") return null
        // There is no Dutch fallback here: with no shared locale, even a well-formed string gives
        // null because the safe call skips parse.
        return getFormatter(type)?.parse(toMillis(type, rawDate))
    }

    @Throws(ParseException::class)
    fun parse(@DateType type: String, rawDate: String?, locale: Locale): Date {
        if (rawDate == null || rawDate == "") return Date()
        return getFormatter(type, locale).parse(toMillis(type, rawDate)) ?: Date()
    }

    /**
     * SimpleDateFormat reads 'S' as milliseconds, so of six fraction digits (micro-seconds) only
     * the first three are kept, as DateDeserializer does: ".123456" reads as 123 ms.
     */
    private fun toMillis(pattern: String, rawDate: String): String =
        if (pattern.contains("SSSSSS")) DateDeserializer.toMillisPrecision(rawDate) else rawDate

    private fun getFormatter(pattern: String): SimpleDateFormat? {
        return SDCustomViewHolder.locale?.let { SimpleDateFormat(pattern, it) }
    }

    private fun getFormatter(pattern: String, locale: Locale): SimpleDateFormat {
        return SimpleDateFormat(pattern, locale)
    }

    private fun getFormatter(pattern: String, timeZone: TimeZone): SimpleDateFormat? {
        return SDCustomViewHolder.locale?.let { SimpleDateFormat(pattern, it) }?.apply { this.timeZone = timeZone }
    }
}
