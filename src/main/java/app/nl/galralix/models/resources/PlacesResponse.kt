package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The popular places and the member's place history for the search bar and city choice. Missing
 * lists read as empty.
 */
data class PlacesResponse(
    @SerializedName("popular") private val _popular: ArrayList<Place>? = null,
    @SerializedName("history") private val _history: ArrayList<Place>? = null,
) : Serializable {
    val popular: ArrayList<Place>
        get() = _popular ?: ArrayList()

    val history: ArrayList<Place>
        get() = _history ?: ArrayList()

    data class Place(
        @SerializedName("name") private val _name: String? = null,
        @SerializedName("latitude") private val _latitude: Double? = null,
        @SerializedName("longitude") private val _longitude: Double? = null,
    ) : Serializable {
        val name: String
            get() = _name ?: ""

        val latitude: Double
            get() = _latitude ?: 0.0

        val longitude: Double
            get() = _longitude ?: 0.0
    }
}
