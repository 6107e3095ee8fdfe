/*
 * Holds the calendar payload as parsed by Gson. The nullable backing fields are exposed through
 * getters that swap a missing value for an empty string, a new collection or a default shortcuts
 * object. Only boxCheckInOut and selectedValue can return null. The untyped selected_value is
 * turned into an SDCalendarSelectedValue again on each read.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName

data class SDCalendarResponse(
    @SerializedName("type") private val _type: String?,
    @SerializedName("months") private val _months: ArrayList<SDCalendarMonth>?,
    @SerializedName("params") private val _params: HashMap<String, String>?,
    @SerializedName("selected_value") private val _selectedValue: Any?,
    @SerializedName("more") val more: SDCalendarEndpoint?,
    @SerializedName("unselect") val unselect: SDCalendarEndpoint?,
    @SerializedName("summary") val _summary: String?, //Optional
    @SerializedName("alerts") val alerts: HashMap<String, SDCalendarAlert>?, //Optional
    @SerializedName("colors") private val _colors: HashMap<String, SDCalendarColor>?,
    @SerializedName("prices") private val _prices: HashMap<String, SDCalendarPrice>?,
    @SerializedName("box_checkin_checkout") private val _boxCheckInOut: SDCalendarBoxCheckInOut?,
    @SerializedName("date_shortcuts") private val _dateShortcuts: SDCalendarShortcuts? = null,
) {
    val type get() = _type ?: ""
    /**
     * A new list is made on each access when the field is null, so anything added to it is not
     * kept.
     */
    val months get() = _months ?: ArrayList()
    val params get() = _params ?: HashMap()
    val selectedValue
        get(): SDCalendarSelectedValue? {
            // Gson reads a JSON string into Any as a String and a JSON object as a Map.
            val data = _selectedValue
            if (data != null) {
                if (data is String) {
                    return SDCalendarSelectedValue.Date(data)
                } else if (data is Map<*, *>) {
                    // A map without a string "from" gives null, e.g. {"till":"x"}.
                    if (data.containsKey("from") && data.get("from") is String) {
                        // A "till" that is missing or not a string is dropped, so
                        // {"from":"a","till":5} gives DateRange("a", null).
                        return if (data.containsKey("till") && data.get("till") is String) SDCalendarSelectedValue.DateRange(
                            data.get("from") as String, data.get("till") as String
                        ) else SDCalendarSelectedValue.DateRange(
                            data.get("from") as String, null
                        )
                    }
                }
            }
            // Numbers, booleans, arrays and a missing field all end here.
            return null
        }
    val summary get() = _summary ?: ""
    val colors get() = _colors ?: HashMap()
    val prices get() = _prices ?: HashMap()
    val boxCheckInOut get() = _boxCheckInOut
    /**
     * A missing block gives an empty shortcuts object whose selected is null.
     */
    val dateShortCuts get() = _dateShortcuts ?: SDCalendarShortcuts()
}
