/*
 * Models a paged deals response read by Gson, where the data, links and meta fields may be missing
 * from the JSON. Each public getter replaces a missing part with an empty list or a
 * default-constructed object, so callers never get null for those parts. The Meta counts and Links
 * strings stay nullable, and both types are reused by the markers response.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RestaurantDealsResponse(
    @SerializedName("data")
    private val _data: ArrayList<Data>? = null,
    @SerializedName("links")
    private val _links: Links? = null,
    @SerializedName("meta")
    private val _meta: Meta? = null
) {
        /**
         * When the field is absent a new empty list is returned on each call, so items added to it
         * are not kept.
         */
        val data: ArrayList<Data>
            get() = _data ?: arrayListOf()
        val links: Links
            get() = _links ?: Links()
        val meta: Meta
            get() = _meta ?: Meta()

        data class Data(
            @SerializedName("attributes")
            private val _attributes: WhyNotDealResource? = null
        ) {
            // A missing attributes object gives a WhyNotDealResource built with its defaults.
            val attributes: WhyNotDealResource
                get() = _attributes ?: WhyNotDealResource()
        }

        data class Meta(
            @SerializedName("totalItems")
            private val _totalItems: Int? = null,
            @SerializedName("itemsPerPage")
            private val _itemsPerPage: Int? = null,
            @SerializedName("currentPage")
            private val _currentPage: Int? = null
        ) {
            /**
             * Unlike the outer getters these pass null through, so callers must handle a missing
             * count or page.
             */
            val totalItems: Int?
                get() = _totalItems

            val itemsPerPage: Int?
                get() = _itemsPerPage

            val currentPage: Int?
                get() = _currentPage
        }

        data class Links(
            @SerializedName("self")
            val self: String? = null,
            @SerializedName("first")
            val first: String? = null,
            @SerializedName("last")
            val last: String? = null,
            @SerializedName("next")
            val next: String? = null
        )
    }
