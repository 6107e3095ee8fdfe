/*
 * Serializable tooltip model. Its check-in, check-out and description getters return an empty
 * string when the JSON field is missing or null, so callers never get null text.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model representing a tooltip
 */
data class SDCalendarToolTip(
    @SerializedName("check_in") private val _checkIn: String? = null,
    @SerializedName("check_out") private val _checkOut: String? = null,
    @SerializedName("description") private val _description: String? = null
): Serializable {
    val checkIn get() = _checkIn ?: ""
    val checkOut get() = _checkOut ?: ""
    val description get() = _description ?: ""
}
