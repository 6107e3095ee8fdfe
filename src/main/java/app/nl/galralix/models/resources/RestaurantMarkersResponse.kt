/*
 * Models a paged map-markers response read by Gson, sharing Links and Meta with the deals response
 * and defaulting missing parts the same way.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RestaurantMarkersResponse(
    @SerializedName("data") private val _data: ArrayList<Data>? = null,
    @SerializedName("links") private val _links: RestaurantDealsResponse.Links? = null,
    @SerializedName("meta") private val _meta: RestaurantDealsResponse.Meta? = null
) {
    val data: ArrayList<Data>
        get() = _data ?: arrayListOf()

    /**
     * Builds a new list on each call with one entry per data item, using a default
     * MapMarkerPointer for missing attributes, so its size always equals data's.
     */
    val markers: ArrayList<MapMarkerPointer>
    get() = ArrayList<MapMarkerPointer>().apply {
        data.forEach { add(it.attributes) }
    }

    val links: RestaurantDealsResponse.Links
        get() = _links ?: RestaurantDealsResponse.Links()

    val meta: RestaurantDealsResponse.Meta
        get() = _meta ?: RestaurantDealsResponse.Meta()

    data class Data(
        @SerializedName(
            "attributes"
        )
        private val _attributes: MapMarkerPointer? = null
    ) {
        val attributes: MapMarkerPointer
            get() = _attributes ?: MapMarkerPointer()
    }
}
