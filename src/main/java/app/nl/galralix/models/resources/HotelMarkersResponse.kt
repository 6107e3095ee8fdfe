/*
 * Wraps a paged marker response read by Gson and exposes null-safe values. Markers come from the
 * embedded item list, and paging is signalled by the next link.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class HotelMarkersResponse (
    @SerializedName("_links")
    private val _links: Links? = null,
    @SerializedName("_embedded")
    private val _embedded: Embedded? = null
){
    val markers: ArrayList<NearbyMarkerPointer>
        get() = _embedded?.item ?: arrayListOf()

    /**
     * True whenever a next link carries any non-null href, even an empty string.
     */
    val hasNextPage: Boolean
        get() = _links?.next?.href != null

    data class Links(
        @SerializedName("next")
        val next: Next? = null
    ) {
        data class Next(
            @SerializedName("href")
            val href: String? = null
        )
    }

    data class Embedded(
        @SerializedName("item")
        private val _item: ArrayList<NearbyMarkerPointer>? = arrayListOf()
    ) {
        /**
         * A missing item list yields a new empty list on each access.
         */
        val item: ArrayList<NearbyMarkerPointer>
            get() = _item ?: ArrayList()
    }
}
