/*
 * Describes the hotel search a dynamic banner requests, serialized by Gson under snake_case keys;
 * coordinates, location and date shortcut override DynamicBannerSearchBarRequest members, location
 * must always be passed, and the room count defaults to 1.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName

data class DynamicBannerHotelSearchBarRequest(
    @SerializedName("latitude")
    override var latitude: Double? = null,
    @SerializedName("longitude")
    override var longitude: Double? = null,
    @SerializedName("location")
    override var location: String?,
    @SerializedName("date_shortcut_id")
    override val dateShortcut: String? = null,
    @SerializedName("from_date")
    val fromDate: String? = null,

    @SerializedName("till_date")
    val tillDate: String? = null,

    @SerializedName("num_rooms")
    val numRooms: Int? = 1
) : DynamicBannerSearchBarRequest()
