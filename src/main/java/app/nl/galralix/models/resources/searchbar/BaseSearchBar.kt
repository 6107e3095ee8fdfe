package app.nl.galralix.models.resources.searchbar

import android.location.Location
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Mutable search bar: its location and coordinates can be changed through [update].
 */

abstract class BaseSearchBar(
        @SerializedName("placeholder") private val _placeholder: String? = null,
        @SerializedName("latitude") private var _latitude: Double? = null,
        @SerializedName("longitude") private var _longitude: Double? = null,
        @SerializedName("location") private var _location: String? = null,
        @SerializedName("title") private val _title: String? = null,
        @SerializedName("description") private val _description: String? = null
) : Serializable {

    val placeholder: String
        get() = _placeholder ?: ""

    val latitude: Double?
        get() = _latitude

    val longitude: Double?
        get() = _longitude

    val location: String?
        get() = _location

    val hasValidCoordinates: Boolean
        get() = (latitude != null && longitude != null)

    val title: String?
        get() = _title

    val description: String
        get() = _description ?: ""

    /**
     * If location is null, it means we're currently going for the current location.
     */
    val isCurrentLocation: Boolean
        get() = (location == null)

    /**
     * If location is not null, it means we're searching for a specific city location.
     */
    val isCityLocation: Boolean
        get() = (location != null)

    /**
     * Type key of the concrete search bar, for example "hotels" or "nearby".
     */
    abstract fun getType(): String

    /**
     * Not every update is necessary. So we check the distance of the new [location] to the current
     * [latitude] and [longitude]. When the distance is 150 meters or less, the user is considered
     * to be in the same area. Without coordinates an update is always needed.
     */
    fun shouldUpdateCurrentLocation(location: Location): Boolean {

        if (latitude != null &&
                longitude != null) {

            // Throwaway Location built only to call distanceTo on the stored coordinates; both are
            // non-null inside this branch.
            val currentLocation = Location("").apply {
                this.latitude = this@BaseSearchBar.latitude!!
                this.longitude = this@BaseSearchBar.longitude!!
            }
            val distance = currentLocation.distanceTo(location)
            // distanceTo gives meters: 150.0 m returns false, 150.5 m returns true.
            return (distance > 150)
        }
        return true
    }

    /**
     * Overwrites all three values; passing a null location makes isCurrentLocation true.
     */
    fun update(location: String?, latitude: Double, longitude: Double) {
        _location = location
        _latitude = latitude
        _longitude = longitude
    }

    /**
     * Returns false only when both sides hold the same non-null city; two null locations count as
     * a change.
     */
    fun locationDidChangeComparedTo(newSearchBar: BaseSearchBar): Boolean {

        when {
            // If both are null it means current location is chosen
            (this.location == null && newSearchBar.location == null) -> {
                // Both locations are null here, so this is always true.
                return this.isCurrentLocation
            }

            // If both are the same (either both are null or both have values)
            (this.location == newSearchBar.location) -> {
                // Only reached with equal non-null locations, so this returns false.
                return this.isCurrentLocation
            }

            // If they're different values
            else -> {
                return true
            }
        }
    }
}
