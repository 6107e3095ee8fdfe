/*
 * Describes Gson-parsed paging state for inspiration results, mapping each missing field to a
 * default: zero items per page, false flags and an empty Pages holder.
 */
package app.nl.galralix.models.resources.inspirations

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InspirationPagination(
    @SerializedName("items_per_page") private val _itemsPerPage: Int? = null,
    @SerializedName("is_first_page") private val _isFirstPage: Boolean? = null,
    @SerializedName("is_last_page") private val _isLastPage: Boolean? = null,
    @SerializedName("pages") private val _pages: Pages? = null
): Serializable {
    /**
     * Holds the next-page link; hasNextPage is true only when the link is non-null, so an empty
     * string still counts as a next page.
     */
    data class Pages(@SerializedName("next_page") private val _nextPage: String? = null): Serializable {
        val nextPage get() = _nextPage

        val hasNextPage get() = nextPage != null
    }

    val itemsPerPage get() = _itemsPerPage ?: 0

    val isFirstPage get() = _isFirstPage ?: false

    val isLastPage get() = _isLastPage ?: false

    val pages get() = _pages ?: Pages()

    val nextPage get() = pages.nextPage

    val hasNextPage get() = nextPage != null
}
