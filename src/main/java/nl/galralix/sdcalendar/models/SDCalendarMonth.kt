/*
 * Holds a month read by Gson: a title, the weekday header and its weeks. days flattens the weeks
 * into one list and is rebuilt on every access, so hasTooltip builds it again and parses each
 * day's tooltip until one exists.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName
import nl.galralix.sdcalendar.interfaces.SDCalendarListItem

data class SDCalendarMonth(
    @SerializedName("title") val title: String?,
    @SerializedName("header") private val _weekDays: ArrayList<String>?,
    @SerializedName("weeks") private val _weeks: ArrayList<SDCalendarWeek>?
) : SDCalendarListItem {
    val weekDays: ArrayList<String>
        get() = _weekDays ?: arrayListOf()

    private val weeks: ArrayList<SDCalendarWeek>
        get() = _weeks ?: arrayListOf()

    val days: ArrayList<SDCalendarDay>
        get() =
            ArrayList<SDCalendarDay>().apply {
                for (week in weeks) {
                    // A week whose days are null is skipped rather than ending the loop; weeks of
                    // 7, null and 7 days give 14 days.
                    this.addAll(week.days ?: continue)
                }
            }

    fun hasTooltip(): Boolean {
        for (day in days) {
            if (day.getTooltip() != null)
                return true
        }
        return false
    }
}
