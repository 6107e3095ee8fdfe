/*
 * Wraps a search result deal read by Gson, exposing each nullable JSON field as a non-null value
 * with an empty fallback. Most derived values are looked up by name in the attribute list through
 * getAttributeValue, taking the first of its values. Favorite state is read from FavoritesService
 * using the campaign unique.
 */
package app.nl.galralix.features.search.models.search

import app.nl.galralix.features.search.models.tweakwise.Attribute
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.Prices
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.favorite.FavoritesService
import com.google.gson.annotations.SerializedName

data class SearchDeal(
    @SerializedName("title") private val _title: String? = null,
    @SerializedName("brand") private val _company: String? = null,
    @SerializedName("image") private val _image: String? = null,
    @SerializedName("url") private val _url: String? = null,
    @SerializedName("attributes") private val _attributes: ArrayList<Attribute>? = null,
    @SerializedName("prices") private val _prices: Prices? = null
) : PlanningItem {

    val title: String
        get() = _title ?: ""

    val company: String
        get() = _company ?: ""

    /**
     * A missing image still yields the base URL on its own, not an empty string.
     */
    val image: String
        get() = RestService.getIMAGES_BASE_URL() + (_image ?: "")

    val prices: Prices
        get() = _prices ?: Prices()

    val attributes: ArrayList<Attribute>
        get() = _attributes ?: ArrayList()

    val review: String?
        get() {
            // A missing attribute becomes "0" and unparsable text becomes 0.0, so only a positive
            // number is returned: "4.5" returns "4.5", while "0" or "abc" return null.
            val review = getAttributeValue("review")?.get(0) ?: "0"
            val reviewDouble = review.toDoubleOrNull() ?: 0.0
            return if (reviewDouble > 0.0) review else null
        }

    val distance: String
        get() = getAttributeValue("rank")?.get(0).orEmpty()

    val soldLabel: String
        get() = getAttributeValue("sold_label")?.get(0).orEmpty()

    val city: String
        get() = getAttributeValue("city")?.get(0).orEmpty()

    override fun getCampaignUnique(): String = getAttributeValue("campaign_unique")?.get(0).orEmpty()

    val dealUnique: String
        get() = getAttributeValue("deal_unique")?.get(0).orEmpty()

    val url: String
        get() = "https://www.shop.example" + (getAttributeValue("url")?.get(0) ?: "")

    val isFavorite: Boolean
        get() = FavoritesService.getInstance().containsUnique(getCampaignUnique())

    /**
     * Without a tags attribute the safe call gives null, which is not false, so the deal counts as
     * not for sale.
     */
    val isForSale: Boolean
        get() = getAttributeValue("tags")?.contains("sold_out") == false

    /**
     * Matches with empty values are skipped, so callers can read get(0) without an index error;
     * the first non-empty match wins.
     */
    private fun getAttributeValue(key: String): ArrayList<String>? {
        for (attribute in this.attributes) {
            if (attribute.name == key && !attribute.values.isEmpty()) {
                return attribute.values
            }
        }
        return null
    }
}
