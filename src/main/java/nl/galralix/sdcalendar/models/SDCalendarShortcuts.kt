/*
 * Wraps the date_shortcuts block: items falls back to a new empty list, while selected stays
 * nullable.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName

class SDCalendarShortcuts(
    @SerializedName("selected") private val _selected: Int? = null,
    @SerializedName("items") private val _items: ArrayList<SDCalendarEndpoint>? = null,
) {
    val selected get() = _selected
    val items get() = _items ?: ArrayList()
}
