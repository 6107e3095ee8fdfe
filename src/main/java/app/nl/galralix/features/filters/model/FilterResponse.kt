/*
 * Holds a filter screen's server response as parsed by Gson: the nullable backing fields take the
 * JSON keys, and public getters expose them. The badge and result count stay nullable. The
 * sections and each of the five sections are never null to callers, because a missing object is
 * replaced by its no-argument default when read.
 */
package app.nl.galralix.features.filters.model

import app.nl.galralix.features.filters.model.sections.Categories
import app.nl.galralix.features.filters.model.sections.Distance
import app.nl.galralix.features.filters.model.sections.PriceRange
import app.nl.galralix.features.filters.model.sections.Rating
import app.nl.galralix.features.filters.model.sections.Sorting
import app.nl.galralix.models.resources.planning.badge.Badge
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterResponse(
    @SerializedName("badge") private val _badge: Badge? = null,
    @SerializedName("result_count") private val _resultCount: Int? = null,
    @SerializedName("sections") private val _sections: Sections? = null,
) {
    val badge: Badge?
        get() = _badge

    val resultCount: Int?
        get() = _resultCount

    /**
     * When "sections" is absent, a new empty Sections is built on every read, so two reads do not
     * return the same instance.
     */
    val sections: Sections
        get() = _sections ?: Sections()

    /**
     * Each shortcut reads through sections, so it stays non-null even when the outer "sections"
     * key and its inner key are both missing.
     */
    val sorting: Sorting
        get() = sections.sorting

    val categories: Categories
        get() = sections.categories

    val priceRange: PriceRange
        get() = sections.priceRange

    val distance: Distance
        get() = sections.distance

    val rating: Rating
        get() = sections.rating

    /**
     * Gson fills the underscore fields directly by their SerializedName keys. Callers should use
     * the defaulting getters instead.
     */
    data class Sections(
        @SerializedName("sorting") val _sorting: Sorting? = null,
        @SerializedName("categories") val _categories: Categories? = null,
        @SerializedName("price_range") val _priceRange: PriceRange? = null,
        @SerializedName("distance") val _distance: Distance? = null,
        @SerializedName("rating") val _rating: Rating? = null,
    ) : Serializable {

        /**
         * Each getter returns its section's no-argument default when the key is missing.
         */
        val sorting: Sorting
            get() = _sorting ?: Sorting()

        val categories: Categories
            get() = _categories ?: Categories()

        val priceRange: PriceRange
            get() = _priceRange ?: PriceRange()

        val distance: Distance
            get() = _distance ?: Distance()

        val rating: Rating
            get() = _rating ?: Rating()
    }
}
