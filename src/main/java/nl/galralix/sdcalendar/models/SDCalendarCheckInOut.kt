/*
 * Gson model of one check-in or check-out field with a title, placeholder and value.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName

data class SDCalendarCheckInOut(
    @SerializedName("title") private val _title: String? = null,
    @SerializedName("placeholder") private val _placeholder: String? = null,
    @SerializedName("value") private val _value: String? = null
) {
    val title: String
        get() {
            return _title ?: ""
        }

    val placeholder: String
        get() {
            return _placeholder ?: ""
        }

    /**
     * Unlike title and placeholder, value keeps null, letting callers tell an unset value from an
     * empty one.
     */
    val value: String?
        get() {
            return _value
        }
}
