/*
 * Maps a deal's availability record from JSON with Gson annotations and exposes it through
 * non-null accessors. Each nullable backing field gets a getter that substitutes an empty string,
 * zero or a default-built object, so callers never handle null except for the travel distance. The
 * image path is joined to the CDN base URL from RestService, and the tag flags come from text
 * checks on the raw tags string. The nested location converts to an Android Location, and the
 * travel distance resolves its icon to a drawable.
 */
package app.nl.galralix.models.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.nl.galralix.R
import app.nl.galralix.models.resources.planning.Prices
import app.nl.galralix.services.rest.service.RestService
import com.google.gson.annotations.SerializedName

data class AvailabilityMultiDealResource(
        @SerializedName("unique") private val _unique: String?,
        @SerializedName("title") private val _title: Title?,
        @SerializedName("image") private val _image: String?,
        @SerializedName("sold_label") private val _soldLabel: String?,
        @SerializedName("company") private val _company: Company?,
        @SerializedName("location") private val _location: Location?,
        @SerializedName("prices") private val _prices: Prices?,
        @SerializedName("tags") private val _tags: String?,
        @SerializedName("travel_distance") private val _travelDistance: TravelDistance?
) {

    val unique: String
        get() = _unique ?: ""

    val title: Title
        get() = _title ?: Title()

    /**
     * The base URL and path are joined with no separator added, so a missing path yields just the
     * base URL.
     */
    val image: String
        get() = RestService.getCDN_BASE_URL() + (_image ?: "")

    val soldLabel: String
        get() = _soldLabel ?: ""

    val company: Company
        get() = _company ?: Company()

    val location: Location
        get() = _location ?: Location()

    val prices: Prices
        get() = _prices ?: Prices()

    private val tags: String
        get() = _tags ?: ""

    /**
     * Unlike the other members, this has no default object, so callers must handle null.
     */
    fun getTravelDistance(): TravelDistance? {
        return _travelDistance
    }

    fun isNewToday(): Boolean {
        // Matches the text anywhere in the raw tags string; the string is not split into separate
        // tags first.
        return this.tags.contains("new_today")
    }

    fun isForSale(): Boolean {
        return this.tags.contains("is_for_sale")
    }

    data class Title(
            @SerializedName("label") private val _label: String? = ""
    ) {

        val label: String
            get() = _label ?: ""
    }

    data class Company(@SerializedName("name") private val _name: String? = "") {

        val name: String
            get() = _name ?: ""
    }

    data class Location(
            @SerializedName("name") private val _name: String? = "",
            @SerializedName("latitude") private val _latitude: String? = "",
            @SerializedName("longitude") private val _longitude: String? = ""
    ) {

        val name: String
            get() = _name ?: ""

        /**
         * Missing or non-numeric text becomes 0.0, e.g. "52.37" gives 52.37 while "abc" gives 0.0.
         */
        val latitude: Double
            get() = _latitude?.toDoubleOrNull() ?: 0.0

        val longitude: Double
            get() = _longitude?.toDoubleOrNull() ?: 0.0

        /**
         * Builds a new Location on every access, using the place name as the provider name, so
         * changes to the result don't affect this object.
         */
        val location: android.location.Location
            get() {
                val location = android.location.Location(this.name)
                location.latitude = this.latitude
                location.longitude = this.longitude
                return location
            }
    }

    data class TravelDistance(
            @SerializedName("duration") private val _duration: String? = "",
            @SerializedName("icon") private val _icon: String? = ""
    ) {

        val duration: String
            get() = _duration ?: ""

        fun getIcon(context: Context): Drawable? {
            // An icon value of "car" looks up a drawable named "ic_car" in the app's package;
            // getIdentifier returns 0 when no such resource exists.
            val iconResource = context.resources.getIdentifier(String.format("ic_%s", _icon ?: ""), "drawable", context.applicationInfo.packageName)
            // A result of 0 means the lookup failed, so the car icon is used instead.
            return ContextCompat.getDrawable(context, if (iconResource == 0) R.drawable.ic_directions_car else iconResource)
        }
    }
}
