/*
 * Models a calendar list entry read by Gson, identified by a type string, of which MORE is the
 * only one named here. Missing type, label and params become empty values, while id and icon stay
 * nullable.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName
import nl.galralix.sdcalendar.interfaces.SDCalendarListItem

data class SDCalendarEndpoint(
    @SerializedName("id") private val _id: Int? = null,
    @SerializedName("icon") private val _icon: String? = null,
    @SerializedName("type") private val _type: String?,
    @SerializedName("label") private val _label: String?,
    @SerializedName("params") private val _params: HashMap<String, String>?
) : SDCalendarListItem {

    val id: Int?
        get() = _id
    val icon: String?
        get() = _icon
    val type: String
        get() = _type ?: ""
    val label: String
        get() = _label ?: ""
    /**
     * Without params, each read returns a new empty map, so changes made to it are not kept.
     */
    val params: HashMap<String, String>
        get() = _params ?: HashMap<String, String>()

    class Type {
        companion object {
            const val MORE = "calendar-more"
        }
    }
}
