/*
 * Gson model converting a hex color string to an Android color int.
 */
package nl.galralix.sdcalendar.models

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class SDCalendarColor(
    @SerializedName("hex") private val _hex: String?
) {
    val color: Int
        get() {
            // Null or empty hex returns FALLBACK instead of parsing.
            if (_hex.isNullOrEmpty()) {
                return FALLBACK
            }
            return Color.parseColor(_hex)
        }

    companion object {
        var FALLBACK: Int = Color.parseColor("#FFFFFF")
    }
}
