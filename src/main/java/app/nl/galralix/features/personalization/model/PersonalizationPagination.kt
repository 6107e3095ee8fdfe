/*
 * Carries the paging state that Gson reads from a pagination block. Each getter turns a missing
 * field into 0 or an empty Pages, so callers never get null. The first-page and last-page checks
 * depend only on whether the previous or next page link is null or empty, not on the page numbers.
 */
package app.nl.galralix.features.personalization.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PersonalizationPagination(

    @SerializedName("total_items")
    private val _totalItems: Int? = null,

    @SerializedName("items_per_page")
    private val _itemsPerPage: Int? = null,

    @SerializedName("current_page")
    private val _currentPage: Int? = null,

    @SerializedName("total_pages")
    private val _totalPages: Int? = null,

    @SerializedName("pages")
    private val _pages: Pages? = null

) : Serializable {

    val totalItems: Int get() {
        return this._totalItems ?: 0
    }

    val itemsPerPage: Int get() {
        return this._itemsPerPage ?: 0
    }

    val currentPage: Int get() {
        return this._currentPage ?: 0
    }

    val totalPages: Int get() {
        return this._totalPages ?: 0
    }

    val pages: Pages get() {
        return this._pages ?: Pages()
    }

    /**
     * An empty Pages has no links, so a missing pages block makes this both the first and the last
     * page.
     */
    val isFirstPage: Boolean get() {
        val page = this.pages
        return page.previousPage.isNullOrEmpty()
    }

    val isLastPage: Boolean get() {
        val page = this.pages
        return page.nextPage.isNullOrEmpty()
    }

    data class Pages(

        @SerializedName("previous_page")
        private val _previousPage: String? = null,

        @SerializedName("next_page")
        private val _nextPage: String? = null

    ) {
        val previousPage: String? get() {
            return this._previousPage
        }

        val nextPage: String? get() {
            return this._nextPage
        }
    }
}
