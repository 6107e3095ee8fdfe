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

    /**
     * Missing numeric fields read as 0 rather than null.
     */
    fun getTotalItems(): Int {
        return this._totalItems ?: 0
    }

    fun getItemsPerPage(): Int {
        return this._itemsPerPage ?: 0
    }

    fun getCurrentPage(): Int {
        return this._currentPage ?: 0
    }

    fun getTotalPages(): Int {
        return this._totalPages ?: 0
    }

    fun getPages(): Pages {
        // A missing pages object yields empty Pages, so both page checks below return true.
        return this._pages ?: Pages()
    }

    fun isFirstPage(): Boolean {
        val page = this.getPages()
        // A null or empty previous link counts as the first page.
        return page.getPreviousPage().isNullOrEmpty()
    }

    fun isLastPage(): Boolean {
        val page = this.getPages()
        // A null or empty next link counts as the last page. A single page is both first and last.
        return page.getNextPage().isNullOrEmpty()
    }

    data class Pages(

        @SerializedName("previous_page")
        private val _previousPage: String? = null,

        @SerializedName("next_page")
        private val _nextPage: String? = null

    ) {
        fun getPreviousPage(): String? {
            return this._previousPage
        }

        fun getNextPage(): String? {
            return this._nextPage
        }
    }
}
