/*
 * Binds a horizontal, snapping carousel of deals inside a list row and asks the host for more
 * pages as the user scrolls toward its end. bindCarousel stores the carousel and its pagination,
 * attaches the adapter, and adds a scroll listener that calls onFetchNextPage with the bound row
 * position and the next page URL. The host passes the loaded page to update, which appends its
 * deals to the stored carousel. The pagination field is read by the listener at each scroll state
 * change, so values replaced by update take effect without rebinding.
 */
package app.nl.galralix.features.inspiration.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.databinding.ItemDealCardBinding
import app.nl.galralix.features.inspiration.adapter.InspirationCarouselAdapter
import app.nl.galralix.features.inspiration.common.DealCategoryDataset
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.features.personalization.activity.PersonalizationSnapHelper
import app.nl.galralix.features.planning.viewholders.SDViewHolder
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse
import app.nl.galralix.models.resources.inspirations.InspirationPagination

class DealCardViewHolder(
    val context: Context,
    val binding: ItemDealCardBinding,
    val onFetchNextPage: (position: Int, nextPageUrl: String) -> Unit
) : SDViewHolder(binding.root) {

    /**
     * Replaced on each bind and whenever a response brings a different next page URL.
     */
    var pagination: InspirationPagination = InspirationPagination()
    private var inspirationCarousel: InspirationItem.Carousel? = null
    private var inspirationCategory: InspirationCategory? = null
    private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper: PersonalizationSnapHelper = PersonalizationSnapHelper()
    private var inspirationCarouselAdapter: InspirationCarouselAdapter = InspirationCarouselAdapter()
    private var isTablet = Application.isTablet()
    /**
     * How many deals fit side by side; only values above 1 are pushed to the adapter in
     * bindCarousel.
     */
    private var visibleDeals = 1
    /**
     * Kept so the next bind can remove it before adding its own.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        with(binding.carouselRecyclerView) {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
        }
    }


    /**
     * Lets the caller override the tablet flag read from Application and set the visible deal
     * count.
     */
    constructor(
        context: Context,
        binding: ItemDealCardBinding,
        isTablet: Boolean,
        visibleDeals: Int,
        onFetchNextPage: (position: Int, nextPageUrl: String) -> Unit
    ) : this(context, binding, onFetchNextPage) {
        this.isTablet = isTablet
        this.visibleDeals = visibleDeals
    }

    fun refresh() {
        if (inspirationCategory != null && inspirationCarousel != null) {
            inspirationCarousel?.let { carousel ->
                pagination = carousel.pagination
                inspirationCarouselAdapter.submitList(carousel.deals)
            }
        }
    }

    fun update(dealsResponse: InspirationDealsResponse) {
        // Update the stored deals for this card's category
        DealCategoryDataset.update(inspirationCategory, dealsResponse)

        // Gets the reference to the inspiration carousel
        inspirationCarousel?.let { carousel ->
            carousel.deals?.addAll(dealsResponse.deals)
        }

        // The deals are appended above in every case, but pagination is replaced and the list
        // resubmitted only when the next page URL differs from the stored one.
        if (pagination.pages.nextPage != dealsResponse.pagination.pages.nextPage) {
            pagination = dealsResponse.pagination

            inspirationCarousel?.let {
                inspirationCarouselAdapter.submitList(it.deals)
            }
        }
    }

    fun bindCarousel(
        item: InspirationItem.Carousel,
        position: Int,
        viewPool: RecyclerView.RecycledViewPool,
    ) {
        val itemBinding = binding
        inspirationCarousel = item
        pagination = item.pagination

        inspirationCarouselAdapter.submitList(item.deals)

        // Lets carousels in different rows share recycled deal views.
        itemBinding.carouselRecyclerView.setRecycledViewPool(viewPool)

        with(itemBinding.carouselRecyclerView) {
            if (visibleDeals > 1) inspirationCarouselAdapter.visibleDeals = visibleDeals
            adapter = inspirationCarouselAdapter

            // A rebound holder drops the listener of its previous bind, which keeps that bind's position.
            scrollListener?.let { removeOnScrollListener(it) }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    // With itemsPerPage 10, limit is 8, so a fetch is requested once index 8 or
                    // later is the last visible item.
                    val limit = pagination.itemsPerPage - 2

                    if (pagination.isLastPage)
                        // On the last page the dot count is recomputed from the loaded items: 12
                        // items with 3 visible gives 12 - 2 = 10 dots, one per start position.
                        itemBinding.pageIndicator.setMaxDotCount(inspirationCarouselAdapter.itemCount - (inspirationCarouselAdapter.visibleDeals - 1))

                    if (lastVisibleItem >= limit) {
                        // Requested at every scroll state change past the limit while a next page
                        // URL exists; position is the value captured at this bind.
                        pagination.pages.nextPage?.let { nextPage ->
                            onFetchNextPage.invoke(position, nextPage)
                        }
                    }
                }
            }.also { scrollListener = it })

            itemBinding.pageIndicator.apply {
                attachToRecyclerView(itemBinding.carouselRecyclerView)
                setCurrentPosition(0)
            }

            // Snapping and dot sizing apply only when the items do not all fit, e.g. 5 deals with
            // 2 visible gives 4 dots. The fling listener is cleared because SnapHelper throws
            // IllegalStateException when attaching to a RecyclerView that already has one.
            if (inspirationCarouselAdapter.itemCount > inspirationCarouselAdapter.visibleDeals) {
                itemBinding.carouselRecyclerView.onFlingListener = null
                snapHelper.attachToRecyclerView(itemBinding.carouselRecyclerView)
                itemBinding.pageIndicator.attachToRecyclerView(itemBinding.carouselRecyclerView, 0)

                itemBinding.pageIndicator.apply {
                    setMaxDotCount(inspirationCarouselAdapter.itemCount - (inspirationCarouselAdapter.visibleDeals - 1))
                    setCurrentPosition(0)
                }
            }
        }
    }

}
