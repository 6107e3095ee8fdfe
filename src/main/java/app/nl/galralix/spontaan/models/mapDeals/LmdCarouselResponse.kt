/*
 * Gson model for one page of a deals carousel; Gson can write a JSON null into any nullable
 * backing field, so each public getter swaps null for false, an empty string, zero or a new empty
 * list.
 */
package app.nl.galralix.spontaan.models.mapDeals

import com.google.gson.annotations.SerializedName

data class LmdCarouselResponse(
    @SerializedName("has_items") private val _hasItems: Boolean? = false,
    @SerializedName("has_availability") private val _hasAvailability: Boolean? = false,
    @SerializedName("target_date") private val _targetDate: String? = "",
    @SerializedName("target_people") private val _targetPeople: Int? = 0,
    @SerializedName("carousel") private val _carousel: ArrayList<RestaurantNearbyMapDealItem>? = ArrayList(),
    @SerializedName("carousel_page") private val _carouselPage: Int? = 0,
    @SerializedName("num_items") private val _numItems: Int = 0
) {
    val hasItems: Boolean get() = _hasItems ?: false
    val hasAvailability: Boolean get() = _hasAvailability ?: false
    val targetDate: String get() = _targetDate ?: ""
    val targetPeople: Int get() = _targetPeople ?: 0
    val carousel: ArrayList<RestaurantNearbyMapDealItem> get() = _carousel ?: ArrayList()
    val carouselPage: Int get() = _carouselPage ?: 0
    /**
     * An empty carousel yields null to end paging; otherwise the page number plus one, so page 2
     * with items gives 3.
     */
    val nextPage: Int? get() = if (carousel.isEmpty()) null else carouselPage + 1
    val numItems: Int get() = _numItems
}
