/*
 * Gson request body carrying coordinates and a location name, any of which may be null.
 */
package app.nl.galralix.models.resources.inspirations

import com.google.gson.annotations.SerializedName

data class InspirationSearchBarRequest(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("location") val location: String?
)
