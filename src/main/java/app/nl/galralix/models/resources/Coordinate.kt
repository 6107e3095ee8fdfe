/*
 * Holds a latitude and longitude pair from JSON, reading null values as 0.0.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Coordinate(
    @SerializedName("latitude")
    private val _latitude: Double? = 0.0,
    @SerializedName("longitude")
    private val _longitude: Double? = 0.0
) : Serializable {
    val longitude: Double
        get() = _longitude ?: 0.0

    val latitude: Double
        get() = _latitude ?: 0.0

    /**
     * Joins both values as "latitude,longitude", so 52.37 and 4.89 give "52.37,4.89".
     */
    val geoPoint
        get() = "$latitude,$longitude"
}
