package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName

/**
 * Gson-named request for a hotel search banner. numRooms defaults to 1, and latitude, longitude
 * and location stay writable through the setters below.
 */
data class DynamicBannerHotelSearchBarRequest(
    @SerializedName("latitude")
    private var latitude: Double? = null,

    @SerializedName("longitude")
    private var longitude: Double? = null,

    @SerializedName("location")
    private var location: String?,

    @SerializedName("date_shortcut_id")
    private val dateShortcut: String? = null,

    @SerializedName("from_date")
    val fromDate: String? = null,

    @SerializedName("till_date")
    val tillDate: String? = null,

    @SerializedName("num_rooms")
    val numRooms: Int? = 1
) : DynamicBannerSearchBarRequest() {

    /**
     * These overrides expose the private fields to callers that hold a
     * DynamicBannerSearchBarRequest.
     */
    override fun getLatitude(): Double? {
        return latitude
    }

    fun setLatitude(latitude: Double?) {
        this.latitude = latitude
    }

    override fun getLongitude(): Double? {
        return longitude
    }

    fun setLongitude(longitude: Double?) {
        this.longitude = longitude
    }

    override fun getLocation(): String? {
        return location
    }

    fun setLocation(location: String?) {
        this.location = location
    }

    override fun getDateShortcut(): String? {
        return dateShortcut
    }
}
