package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName

/**
 * sdcalendar.models.SDCalendarWeek
 * @param title week name (can be null)
 * @param days [ArrayList] of [SDCalendarDay]
 */
data class SDCalendarWeek(
    @SerializedName("title")
    val title: String?,
    @SerializedName("days")
    val days: ArrayList<SDCalendarDay>?
)
