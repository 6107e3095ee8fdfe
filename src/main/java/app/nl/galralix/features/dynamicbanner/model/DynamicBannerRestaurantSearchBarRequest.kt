/*
 * Search-bar request for a restaurant banner, serialized under snake_case keys.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName

/**
 * Location and date-shortcut fields override the base request, and date and party size are added;
 * numPeople defaults to 1.
 */
data class DynamicBannerRestaurantSearchBarRequest(
    @SerializedName("latitude")
    override var latitude: Double? = null,
    @SerializedName("longitude")
    override var longitude: Double? = null,
    @SerializedName("location")
    override var location: String? = null,
    @SerializedName("date_shortcut_id")
    override val dateShortcut: String? = null,

    @SerializedName("date")
    val date: String? = null,
    @SerializedName("num_people")
    val numPeople: Int = 1,
) : DynamicBannerSearchBarRequest()
