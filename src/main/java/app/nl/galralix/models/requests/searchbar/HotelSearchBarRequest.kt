package app.nl.galralix.models.requests.searchbar

import com.google.gson.annotations.SerializedName

/**
 * The hotel search bar's location, room count and stay. A default Gson instance omits null fields.
 */
data class HotelSearchBarRequest(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("location") val location: String?,
    @SerializedName("num_rooms") val numRooms: Int,
    @SerializedName("from_date") val fromDate: String?,
    @SerializedName("till_date") val tillDate: String?,
    @SerializedName("date_shortcut_id") val dateShortcutId: Int? = null,
)
