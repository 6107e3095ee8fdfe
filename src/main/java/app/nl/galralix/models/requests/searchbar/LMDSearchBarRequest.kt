/*
 * Search bar request whose properties Gson maps to snake_case JSON keys. Coordinates, location and
 * date may be null, and dateShortcutId defaults to null.
 */
package app.nl.galralix.models.requests.searchbar

import com.google.gson.annotations.SerializedName

data class LMDSearchBarRequest(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("location") val location: String?,
    @SerializedName("num_people") val numPeople: Int,
    @SerializedName("date") val date: String?,
    @SerializedName("date_shortcut_id") val dateShortcutId: Int? = null,
)
