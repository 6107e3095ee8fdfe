/*
 * Search prediction result read from JSON by Gson, carrying product deals, suggestions and paging
 * counters. Each getter replaces a missing field with an empty list or zero. nextPage turns the
 * counters into the next page to request.
 */
package app.nl.galralix.features.search.models.search

import app.nl.galralix.features.search.common.getFirstDeal
import app.nl.galralix.features.search.models.tweakwise.Suggestion
import com.google.gson.annotations.SerializedName

data class PredictionsResponse(
    @SerializedName("products") private val _products: ArrayList<SearchDeal>? = null,
    @SerializedName("suggestions") private val _suggestions: ArrayList<Suggestion>? = null,
    @SerializedName("current_page") private val _currentPage: Int? = null,
    @SerializedName("num_products") private val _numberOfProducts: Int? = null,
    @SerializedName("num_pages") private val _numberOfPages: Int? = null,
) {
    /**
     * A missing field yields a new empty list on every access, so changes made to that list are
     * not kept.
     */
    val products: ArrayList<SearchDeal>
        get() = _products ?: arrayListOf()

    val suggestions: ArrayList<Suggestion>
        get() = _suggestions ?: arrayListOf()

    val numberOfPages: Int
        get() = _numberOfPages ?: 0

    val numberOfProducts: Int
        get() = _numberOfProducts ?: 0

    val currentPage: Int
        get() = _currentPage ?: 0

    /**
     * With currentPage 2 and numberOfPages 3 this returns 3, and with 3 and 3 it returns null. If
     * both counters are missing, 0 + 1 exceeds 0 and the result is null.
     */
    val nextPage: Int? get() {
        val nextPage = currentPage + 1
        if (nextPage <= numberOfPages) {
            return nextPage
        }
        return null
    }

    /**
     * Recomputed from products on every access rather than stored.
     */
    val firstDeal: FirstDeal? get() = products.getFirstDeal()
}
