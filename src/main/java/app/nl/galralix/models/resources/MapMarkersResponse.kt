/*
 * Gson model for a paged marker response. The private fields mirror the JSON "_links" and
 * "_embedded" objects, and the public getters turn missing parts into empty defaults, so callers
 * never handle null lists.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class MapMarkersResponse(
        @SerializedName("_links")
        private val _links: Links? = null,
        @SerializedName("_embedded")
        private val _embedded: Embedded? = null
) {
        val links: Links?
                get() = _links
        /**
         * Never null, but when _embedded or item is missing a new empty list is returned on each
         * access, so changes made to it are not kept.
         */
        val markers: java.util.ArrayList<MapMarkerPointer>
                get() = _embedded?.item ?: java.util.ArrayList()
        /**
         * True only when the href string itself is present, so a "next" object without href counts
         * as the last page.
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
                private val _item: ArrayList<MapMarkerPointer>? = arrayListOf()
        ) {
                val item: ArrayList<MapMarkerPointer>
                        get() = _item ?: arrayListOf()
        }
}
