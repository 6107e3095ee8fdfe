/*
 * Holds one calendar day read from JSON by Gson. Its label, template and properties getters return
 * empty values when those fields are missing. params stays nullable, so hasParams can tell a
 * missing map from an empty one. Colors are looked up by the ColorKey names, and a typed tooltip
 * is rebuilt on demand from the untyped properties map.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SDCalendarDay(
    @SerializedName("label") private val _label: String?,
    @SerializedName("template") private val _template: String?,
    @SerializedName("properties") private val _properties: HashMap<String, Any>?,
    @SerializedName("params") val params: HashMap<String, String>?,
    @SerializedName("colors") private val _colors: HashMap<String, String>?
) {
    /**
     * Gson can leave these backing fields null, so each read substitutes a default. When
     * _properties is null, every read of properties returns a new empty map, and anything put into
     * it is not kept.
     */
    val label: String
        get() = _label ?: ""
    val template: String
        get() = _template ?: ""
    val properties: HashMap<String, Any>
        get() = _properties ?: HashMap()

    val hasParams: Boolean
        get() = params != null

    /**
     * Returns null both when no colors map was sent and when the key is missing from it.
     */
    fun getColor(key: String): String? {
        return _colors?.get(key)
    }

    /**
     * The tooltip entry comes back from Gson as a generic map, not a typed object. Writing it to a
     * JSON tree and reading that tree as SDCalendarToolTip turns it into the typed model. This is
     * redone with a new Gson on every call.
     */
    fun getTooltip(): SDCalendarToolTip? {
        return if (properties.containsKey(Property.TOOLTIP)) {
            val gson = Gson()
            gson.fromJson(
                gson.toJsonTree(properties[Property.TOOLTIP]),
                SDCalendarToolTip::class.java
            )
        } else null
    }

    class Property {
        companion object {
            const val TOOLTIP = "tooltip"
        }
    }

    class ColorKey {
        companion object {
            const val TEXT = "text"
            const val BACKGROUND = "background"
            const val UNDERLINE = "underline"
            const val PRICE = "price"
            const val BORDER = "border"
            const val BACKGROUND_LEFT = "background_left"
            const val BACKGROUND_RIGHT = "background_right"
            const val TRIANGLE_RIGHT = "triangle_right"
        }
    }
}
