/*
 * Product search result read from JSON by Gson, with paging counters, a follow-up SearchAction and
 * a preference id. Getters turn missing fields into an empty list, zero, a default SearchAction or
 * an empty string.
 */
package app.nl.galralix.features.search.models.search

import app.nl.galralix.features.search.common.getFirstDeal
import com.google.gson.annotations.SerializedName

data class ProductsResponse(
    @SerializedName("products") private val _products: ArrayList<SearchDeal>? = null,
    @SerializedName("current_page") private val _currentPage: Int? = null,
    @SerializedName("num_products") private val _numberOfProducts: Int? = null,
    @SerializedName("num_pages") private val _numberOfPages: Int? = null,
    @SerializedName("action") private val _action: SearchAction? = null,
    @SerializedName("preference_cid") private val _preferenceCid: String? = null,
) {
    val products: ArrayList<SearchDeal>
        get() = _products ?: arrayListOf()

    val numberOfPages: Int
        get() = _numberOfPages ?: 0

    val numberOfProducts: Int
        get() = _numberOfProducts ?: 0

    val currentPage: Int
        get() = _currentPage ?: 0

    /**
     * With currentPage 0 and numberOfPages 1 this gives 1, and once currentPage reaches
     * numberOfPages it gives null.
     */
    val nextPage: Int? get() {
        val nextPage = currentPage + 1
        if (nextPage <= numberOfPages) {
            return nextPage
        }
        return null
    }

    /**
     * The default SearchAction resolves to Action.SEARCH with an empty url.
     */
    val action: SearchAction
        get() = _action ?: SearchAction()

    val firstDeal: FirstDeal? get() = products.getFirstDeal()

    val preferenceCid: String
        get() = _preferenceCid.orEmpty()
}
