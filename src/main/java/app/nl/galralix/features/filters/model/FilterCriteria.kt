/*
 * Holds a search filter selection that Gson can map to and from JSON and that can be passed around
 * as Serializable, and turns it into flat query-parameter maps. The update methods change this
 * instance in place and return it, so calls can be chained. Distance is stored untyped, but both
 * query builders read it as a FilterCriteriaDistance, which is what updateDistance stores. Both
 * builders leave out any parameter whose value is null, empty or blank.
 */
package app.nl.galralix.features.filters.model

import app.nl.galralix.extension.isGreaterThan
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterCriteria(
        @SerializedName("sorting")
        var sorting: String? = null,
        @SerializedName("categories")
        var categories: String? = null,
        @SerializedName("price_range")
        var priceRange: FilterCriteriaPriceRange? = null,
        @SerializedName("distance")
        var distance: Any? = null,
        @SerializedName("rating")
        var rating: Int? = null
) : Serializable {
    /**
     * Distance filter with an optional point and place name; updateDistance is the only code here
     * that builds one.
     */
    data class FilterCriteriaDistance(
            @SerializedName("value")
            var value: String?,
            @SerializedName("lat")
            var latitude: Double? = null,
            @SerializedName("lng")
            var longitude: Double? = null,
            @SerializedName("location")
            var location: String? = null
    ) : Serializable
    data class FilterCriteriaPriceRange(
            @SerializedName("min")
            var min: Int? = null,
            @SerializedName("max")
            var max: Int? = null
    ) : Serializable {

        /**
         * Float view over min; the setter cuts off the fraction, so 19.9 is stored as 19 and read
         * back as 19.0.
         */
        var minimumPrice: Float?
            get() = min?.toFloat()
            set(value) {
                min = value?.toInt()
            }

        /**
         * Same conversion for max; when max is null, this reads as null too.
         */
        var maximumPrice: Float?
            get() = max?.toFloat()
            set(value) {
                max = value?.toInt()
            }

    }
    fun updateSorting(newSorting: String) = apply { this.sorting = newSorting }
    fun updateCategories(newCategories: String) = apply { this.categories = newCategories }
    fun updateRating(newRating: Int) = apply { this.rating = newRating }

    /**
     * Always replaces any earlier distance with a new object, even when every argument is null.
     */
    fun updateDistance(newDistance: String?, newLatitude: Double?, newLongitude: Double?, newLocation: String? = null) = apply {
        this.distance = FilterCriteriaDistance(
                newDistance,
                newLatitude,
                newLongitude,
                newLocation
        )
    }

    /**
     * Changes an existing range in place, so anything else holding that same range object sees the
     * new bounds; a new range is made only when none is set.
     */
    fun updatePriceRange(newMin: Int?, newMax: Int?) = apply {
        this.priceRange?.let {
            it.min = newMin
            it.max = newMax
        } ?: run {
            this.priceRange = FilterCriteriaPriceRange(
                    newMin,
                    newMax
            )
        }
    }

    /**
     * Splits on commas, so "3,7" gives 2 parts; when categories is null, the size passed to
     * isGreaterThan is null.
     */
    val hasMultipleCategories: Boolean
        get() = categories?.split(",")?.size.isGreaterThan(1)

    fun toQueryMap(): Map<String, String> {
        // Needs distance to be null or a FilterCriteriaDistance, as updateDistance stores it; a
        // value of any other type fails this cast. A min of 25 is sent as "25.0".
        val criteriaDistance = distance as FilterCriteriaDistance?
        return mapOf(
                "filter[sorting]" to sorting,
                "filter[categories]" to categories,
                "filter[rating]" to rating?.toString(),

                "filter[distance][value]" to (criteriaDistance?.value ?: ""),
                "filter[distance][lat]" to (criteriaDistance?.latitude?.toString() ?: ""),
                "filter[distance][lng]" to (criteriaDistance?.longitude?.toString() ?: ""),
                "filter[distance][location]" to (criteriaDistance?.location ?: ""),

                "filter[price_range][min]" to (priceRange?.minimumPrice?.toString() ?: ""),
                "filter[price_range][max]" to (priceRange?.maximumPrice?.toString() ?: "")
        ).filterValues { !it.isNullOrBlank() }.mapValues {
            // Blank and null values were dropped just above, so this only narrows the type.
            it.value!!
        }
    }

    /**
     * Sends only the distance value, under a single filter[distance] key, with no coordinates or
     * location.
     */
    fun toQueryMapNearby(): Map<String, String> {
        val criteriaDistance = distance as FilterCriteriaDistance?

        return mapOf(
                "filter[sorting]" to sorting,
                "filter[categories]" to categories,
                "filter[rating]" to rating?.toString(),
                "filter[distance]" to criteriaDistance?.value,

                "filter[price_range][min]" to (priceRange?.minimumPrice?.toString() ?: ""),
                "filter[price_range][max]" to (priceRange?.maximumPrice?.toString() ?: "")
        ).filterValues { !it.isNullOrBlank() }.mapValues {
            it.value!!
        }
    }
}
