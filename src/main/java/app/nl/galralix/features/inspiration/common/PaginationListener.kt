/*
 * Scroll listener that asks its subclass for the next page once a list is scrolled to its end.
 * Callers set the section position and the pagination, and the listener passes both to
 * fetchNextData. After each request it turns allowFetchingNextDataset off, so further scrolling
 * does nothing until the subclass turns it back on.
 */
package app.nl.galralix.features.inspiration.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.models.resources.inspirations.InspirationPagination

abstract class PaginationListener : RecyclerView.OnScrollListener() {
    var itemPosition: Int = 0
    var pagination: InspirationPagination? = null

    val PAGE_START = 1
    var allowFetchingNextDataset: Boolean = true

    /**
     * Refreshed on every scroll event. The cast throws if the RecyclerView uses another kind of
     * layout manager.
     */
    var linearLayoutManager: LinearLayoutManager? = null

    // To cache the page amount
    var currentPageSize: Int = 6

    fun section(position: Int){
        itemPosition = position;
    }

    fun pagination(pagination: InspirationPagination){
        this.pagination = pagination
    }

    abstract fun fetchNextData(position: Int, nextPageUrl: String? = null)
    abstract fun loadMore(item: Any?, position: Int)

    /**
     * Example: a page size of 10 stores 8, so a list needs at least 8 items before loading starts.
     */
    fun setPageSize(pageSize: Int) {
        // Set the current page size to the given page size, but lower by 2
        currentPageSize = pageSize - 2
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        linearLayoutManager?.let {
            val visibleItemCount = it.childCount
            val totalItemCount = it.itemCount
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()

            // Example: with 3 visible children, the first one at position 5 and 8 items in total,
            // 3 + 5 >= 8, so the next page is requested.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0 && totalItemCount >= currentPageSize
                && allowFetchingNextDataset ){
                fetchNextData(
                    itemPosition, pagination?.pages?.nextPage
                )

                allowFetchingNextDataset = false
            }
        }
    }
}
