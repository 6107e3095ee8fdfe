package app.nl.galralix.models.requests.searchbar

import com.google.gson.annotations.SerializedName

/**
 * The nearby search bar's location and the chosen nearby option. A default Gson instance omits null
 * fields.
 */
data class NearbySearchBarRequest(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("location") val location: String?,
    @SerializedName("nearby_identifier") val nearbyIdentifier: String,
    @SerializedName("nearby_label") val nearbyLabel: String,
    @SerializedName("nearby_view") val nearbyView: String,
)
