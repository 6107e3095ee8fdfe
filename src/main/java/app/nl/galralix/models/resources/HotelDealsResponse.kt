/*
 * Maps a paged hotel deals payload into embedded deal items, navigation links and a page size. The
 * embedded and links getters return empty instances when those fields are missing, so callers can
 * read through them without null checks. The hrefs and itemsPerPage stay nullable.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

/**
 * Represents a paged response holding hotel deals.
 */
data class HotelDealsResponse(

        @SerializedName("_embedded")
        private val _embedded: Embedded? = null,

        @SerializedName("_links")
        private val _links: Links? = null,

        @SerializedName("itemsPerPage")
        val itemsPerPage: Int? = null

) {

    val embedded: Embedded
        get() = _embedded ?: Embedded()

    val links: Links
        get() = _links ?: Links()


    data class Embedded(
            @SerializedName("item")
            private val _item: ArrayList<WhyNotDealResource>? = null
    ) {

        // When the list is missing, each read returns a new empty list, so items added to it are
        // not kept.
        val item: ArrayList<WhyNotDealResource>
            get() = _item ?: arrayListOf()

    }

    data class Links(

            @SerializedName("self")
            val self: Href? = null,

            @SerializedName("first")
            val first: Href? = null,

            @SerializedName("last")
            val last: Href? = null,

            @SerializedName("next")
            val next: Href? = null

    ) {

        data class Href(

                @SerializedName("href")
                private val _href: String? = null

        ) {

            val href: String?
                get() = _href

        }

    }

}
