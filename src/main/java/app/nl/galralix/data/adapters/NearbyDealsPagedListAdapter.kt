/*
 * Feeds a paging-backed RecyclerView of nearby deals where every paged item is a list of deal
 * resources, and each list becomes one row: a single deal card, a snapping horizontal group
 * carousel, a personalization carousel or a filter empty state, below fixed header and
 * filter-button rows. getItemViewType chooses the row kind from the position and the list's first
 * element, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it after
 * shifting the adapter position back by the empty-state offset. Header height, filter-button
 * visibility and the empty-state flag are adapter state changed through setHeaderHeight and
 * showEmptyState, which then trigger rebinds. The adapter joins the event bus when constructed,
 * rebinds everything on a personalization event, and leaves the bus on the destroy event of the
 * owner passed to setLifecycleOwner; personalization rows bind only after that owner is set, and
 * the filter badge needs setViewModel.
 */
package app.nl.galralix.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.databinding.PersonalizationCarouselBinding
import app.nl.galralix.features.filters.model.nearby.EmptyStateItem
import app.nl.galralix.features.personalization.PersonalizationReceivedForNearbyEvent
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemNearby
import app.nl.galralix.features.personalization.viewholder.PersonalizationContainerDealListViewHolder
import app.nl.galralix.features.planning.viewholders.EmptyStateViewHolder
import app.nl.galralix.features.planning.viewholders.FilterSectionViewHolder
import app.nl.galralix.features.search.common.SearchResultListener
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.models.resources.NearbyDealsResource
import app.nl.galralix.nearby.NearbyViewModel
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.EmptyStateType
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.utils.imageLoader.ImageLoader
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.FavoriteImageView
import app.nl.galralix.view.PillsLayoutManager
import app.nl.galralix.view.scrollingPageIndicator.ScrollingPagerIndicator
import com.squareup.otto.Subscribe
import java.util.Locale

/**
 * itemClicked runs before a deal's details open, filterButtonClicked comes from the filter row,
 * and resetFilterClicked from taps on the filter empty state; isFilterable decides whether the
 * filter row is bound at all and is the first value of showFilterButton.
 */
class NearbyDealsPagedListAdapter(
    private val context: Context,
    private val itemClicked: () -> Unit,
    private val filterButtonClicked: () -> Unit,
    private val resetFilterClicked: () -> Unit,
    private val isFilterable: Boolean = true
) :
    PagingDataAdapter<ArrayList<NearbyDealItemResource>, RecyclerView.ViewHolder>(
        NearbyDealsResource.DIFF_CALLBACK
    ) {

    /**
     * TYPE_HEADER, TYPE_FILTER_BUTTON and TYPE_EMPTY_STATE are chosen by position, the other types
     * by the content of the paged list; any unmatched type is built as a group row.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_GROUP = 1
        const val TYPE_HEADER = 2
        const val TYPE_EMPTY_STATE = 3
        const val TYPE_PERSONALIZATION = 4
        const val TYPE_FILTER_BUTTON = 5
        const val TYPE_FILTER_EMPTY_STATE = 6
    }

    /**
     * When true, one extra row sits before the paged data, so the offset is 1 and adapter position
     * p reads paged index p - 1; for example position 5 reads item 4, while with the flag false
     * position 5 reads item 5.
     */
    private var shouldShowEmptyState = false
    private fun getDealPositionOffset(): Int {
        return if (shouldShowEmptyState) 1 else 0
    }

    /**
     * Height applied to the header spacer row; it changes only through setHeaderHeight.
     */
    private var height = 0
    /**
     * Set to true by DealViewHolder after it opens a deal; nothing in this adapter sets it back to
     * false.
     */
    @JvmField
    var isDealDetailsVisible = false

    /**
     * After construction this becomes true only when setHeaderHeight receives 0.
     */
    private var showFilterButton: Boolean = isFilterable
    /**
     * Last header holder created; setHeaderHeight ignores calls until it exists.
     */
    private var headerHolder: HeaderViewHolder? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Starts true because init registers with the bus; setLifecycleOwner and its destroy observer
     * keep it in step with the registration.
     */
    private var busRegistered = true

    init {
        BusProvider.getInstance().register(this)
    }

    /**
     * Spacer row whose empty_item view is resized to the height stored in the adapter.
     */
    class HeaderViewHolder(itemView: View, var context: Context) :
        RecyclerView.ViewHolder(itemView) {
        var ll_empty_item: LinearLayout = itemView.findViewById(R.id.empty_item)

        fun bindTo(height: Int) {
            adjustHeight(height)
        }

        fun adjustHeight(height: Int) {
            // Layout params change only when the measured height differs, so a bind with 300 on a
            // view measured at 300 does nothing, while 0 sets the params and requests a new
            // layout.
            if (ll_empty_item.measuredHeight != height) {
                ll_empty_item.layoutParams.height = height
                ll_empty_item.requestLayout()
            }
        }
    }

    /**
     * Texts are set once at creation from translations, so this holder needs no bind step.
     */
    class HotelEmptyStateViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            val textView = itemView.findViewById<TextView>(R.id.title_text_view)
            val messageView = itemView.findViewById<TextView>(R.id.message_text_view)
            textView.text = LocaleHandler.getInstance()
                .getTranslation("11466.App_HotelSearchEmptyStateTitle")
            messageView.text = LocaleHandler.getInstance()
                .getTranslation("11467.App_HotelSearchEmptyStateMessage")
        }
    }

    /**
     * Card for a single deal; taps on the card or on its pills both reach onClick and open the
     * same details.
     */
    class DealViewHolder(
        itemView: View,
        var context: Context,
        val itemClicked: () -> Unit
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var cardView: View = itemView.findViewById(R.id.cv)
        private var dealImage: ImageView =
            itemView.findViewById(R.id.iv_deal_image_preview)
        var titleTextView: TextView = itemView.findViewById(R.id.tv_title)
        var priceTextView: TextView = itemView.findViewById(R.id.tv_current_price)
        private var companyTextView: TextView = itemView.findViewById(R.id.tv_company_name)
        private var cityTextView: TextView = itemView.findViewById(R.id.tv_company_city)
        private var soldTextView: TextView = itemView.findViewById(R.id.tv_price_amount_sold)
        var originalPriceTextView: TextView = itemView.findViewById(R.id.tv_original_price)
        private var discountTextView: TextView = itemView.findViewById(R.id.tv_label_discount)
        private var statusButton: TextView = itemView.findViewById(R.id.newTodayTextView)
        private var distanceTextView: TextView =
            itemView.findViewById(R.id.tv_company_travel_distance)
        var ratingTextView: TextView = itemView.findViewById(R.id.tv_company_rating)
        private var favoriteImageView: FavoriteImageView = itemView.findViewById(R.id.iv_favorite)

        /**
         * Nullable because the lookup may find no pill list; the pill adapter is created either
         * way.
         */
        private var pillsList: RecyclerView? = itemView.findViewById(R.id.rv_pills)
        private var pillAdapter: PillsGridAdapter = PillsGridAdapter(context)

        /**
         * Kept from the last bind so onClick, which runs later, knows which deal and adapter to
         * use.
         */
        private var deal: NearbyDealItemResource? = null
        private var adapter: NearbyDealsPagedListAdapter? = null
        private var position: Int = 0

        init {
            pillsList?.apply {
                layoutManager = PillsLayoutManager(context)
                adapter = pillAdapter
            }
        }

        fun bindTo(
            deal: NearbyDealItemResource,
            adapter: NearbyDealsPagedListAdapter,
            position: Int
        ) {
            this.deal = deal
            this.adapter = adapter
            this.position = position

            cardView.setOnClickListener(this)
            // The placeholder shows at once, and the real load is posted to the view's message
            // queue so it starts after the current pass.
            dealImage.setImageDrawable(
                context.resources.getDrawable(
                    R.drawable.placeholder
                )
            )
            dealImage.post {
                ImageLoader.loadResizedImage(
                    deal.getImage(),
                    dealImage,
                    true,
                    deal.isForSale()
                )
            }

            // Sold out wins over new today; when neither applies the label is INVISIBLE, which
            // keeps its space in the layout, unlike GONE.
            statusButton.visibility = View.VISIBLE

            if (!deal.isForSale()) {
                statusButton.setBackgroundResource(R.drawable.button_sold_out)
                statusButton.text =
                    LocaleHandler.getInstance().getTranslation("4123.App_soldOut")
                        .uppercase(Locale.getDefault())
            } else if (deal.isNewToday()) {
                statusButton.setBackgroundResource(R.drawable.label_new_today)
                statusButton.text =
                    LocaleHandler.getInstance().getTranslation("4122.App_newDeal")
                        .uppercase(Locale.getDefault())
            } else {
                statusButton.visibility = View.INVISIBLE
            }

            titleTextView.text = deal.getTitle()
            deal.prices().configureCurrentPrice(priceTextView)
            deal.prices().configureFromPrice(originalPriceTextView)
            deal.prices().configureDiscountLabel(discountTextView)

            companyTextView.text = deal.getCompanyName()
            cityTextView.text = deal.getLocationValue()
            soldTextView.text = deal.getSold()

            // Rating and distance are hidden with GONE when not applicable, but their text and
            // icons are still set below.
            var reviewVisibility = deal.showReviewStats()
            var distanceVisibilty = deal.getTravelDistance().hasDistance()

            ratingTextView.visibility = if (reviewVisibility) View.VISIBLE else View.GONE
            distanceTextView.visibility = if (distanceVisibilty) View.VISIBLE else View.GONE


            ratingTextView.text = deal.averageReviewRating()
            distanceTextView.text = deal.getTravelDistance().getDuration()

            Utils.setTintedCompoundDrawableRight(
                context,
                ratingTextView,
                ContextCompat.getDrawable(context, R.drawable.ic_rating_star),
                R.color.yellow_light
            )

            Utils.setTintedCompoundDrawableRight(
                context,
                distanceTextView,
                deal.getTravelDistance().getIcon(context),
                R.color.blue_secundary
            )

            // Pills are filled only when the list exists and the deal has pills; otherwise the
            // adapter is cleared so no earlier pills remain.
            if (pillsList != null && deal.getPills().isNotEmpty()) {
                pillAdapter.setData(deal.getPills())
            } else {
                pillAdapter.clearData()
            }

            // Pill taps go to this holder's onClick, opening the deal like a card tap.
            pillAdapter.setOnClickListener(this)

            // The tap sends the deal's current favorite state to the service; the view itself only
            // takes a new state at the next bind.
            if (deal.showFavoriteButton()) {
                favoriteImageView.setState(deal.isFavorite())
                favoriteImageView.setOnClickListener {
                    if (it is FavoriteImageView) {
                        FavoritesService.getInstance().updateFavoriteState(
                            deal.getUnique(),
                            deal.isFavorite(),
                            false,
                            null
                        )
                    }
                }

                favoriteImageView.visibility = View.VISIBLE
            } else {
                favoriteImageView.visibility = View.GONE
            }
        }

        /**
         * Runs the click callback first, then adds the preference city parameter to the deal's
         * template URL and opens it as an internal deep link; the context must be an
         * AppCompatActivity or the cast throws. Finally it marks the adapter as showing details.
         */
        private fun openDealDetails(
            deal: NearbyDealItemResource?,
            adapter: NearbyDealsPagedListAdapter?
        ) {
            itemClicked.invoke()
            val templateURLWithPreferenceCity =
                Utils.addPreferenceCityQueryParameter(
                    deal?.getTemplateURL()
                )
            Navigate.handleInternalDeepLink(
                templateURLWithPreferenceCity,
                context as AppCompatActivity
            )

            adapter?.isDealDetailsVisible = true
        }

        /**
         * Used when the paged item at this row is null, leaving the card as it is apart from a
         * redraw.
         */
        fun clear() {
            cardView.invalidate()
        }

        override fun onClick(v: View) {
            openDealDetails(deal, adapter)
        }

    }

    /**
     * Notifies only on a real change, and refreshes the whole list because every paged row moves
     * by one position.
     */
    fun showEmptyState(shouldShow: Boolean) {
        if (shouldShow != shouldShowEmptyState) {
            shouldShowEmptyState = shouldShow
            notifyDataSetChanged()
        }
    }

    /**
     * Carousel row for lists with more than one deal, with a page indicator under the horizontal
     * list.
     */
    class DealGroupViewHolder(itemView: View, private val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        private var adapter: NearbyGroupDealsAdapter? = null
        private val recyclerView: RecyclerView? =
            itemView.findViewById(R.id.multi_deal_list) as RecyclerView
        private val pageIndicator: ScrollingPagerIndicator? =
            itemView.findViewById(R.id.pageIndicator) as ScrollingPagerIndicator

        /**
         * Nested scrolling is off so this horizontal list does not take part in the parent list's
         * nested scroll.
         */
        init {
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView?.itemAnimator = DefaultItemAnimator()
            recyclerView?.isNestedScrollingEnabled = false
        }

        /**
         * A new group adapter is built on every bind; with a null target adapter the list gets no
         * adapter and the dot count is left unchanged, otherwise dots match the deal count and the
         * indicator resets to the first page.
         */
        fun bindTo(deals: ArrayList<NearbyDealItemResource>, targetAdapter: NearbyDealsPagedListAdapter?) {
            adapter = targetAdapter?.let { NearbyGroupDealsAdapter(context, deals, it) }
            recyclerView?.adapter = adapter

            pageIndicator?.let { recyclerView?.let { multiDealList ->
                pageIndicator.attachToRecyclerView(multiDealList,0) }
            }
            adapter?.let { pageIndicator?.setMaxDotCount(it.itemCount) }
            pageIndicator?.setCurrentPosition(0)
        }

        fun clear() {
            recyclerView?.invalidate()
        }

        /**
         * Called once when the holder is created; the snap helper is attached only if no fling
         * listener is set, since PagerSnapHelper throws when the RecyclerView already has one.
         */
        fun applyRecyclerviewAttributes() {
            recyclerView?.let {
                val onFlingListener = it.onFlingListener
                if (onFlingListener == null) {
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(recyclerView)
                }
                recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        // Keep horizontal swipes inside the group carousel
                        if (e.action == MotionEvent.ACTION_MOVE) {
                            // The listener returns false, so the inner list still handles the
                            // touch; it only stops the parent from taking over move gestures.
                            rv.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                })
            }
        }
    }

    /**
     * Otto delivers personalization events here, and every row is rebound because personalization
     * rows may now have new content.
     */
    @Subscribe
    fun onPersonalizationReceivedForNearbyEvent(personalizationReceivedForNearbyEvent: PersonalizationReceivedForNearbyEvent) {
        notifyDataSetChanged()
    }

    /**
     * With no paged items the count is 0, so the empty-state row never shows alone; otherwise 10
     * paged items plus the flag give 11 rows.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() == 0) 0 else super.getItemCount() + getDealPositionOffset()
    }

    /**
     * Marks itemCount rows starting at the given position as changed, so each is bound again.
     */
    fun refresh(position: Int) {
        notifyItemRangeChanged(position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_deal, parent, false)

                val viewHolder = DealViewHolder(view, context, itemClicked)
                // Deal holders are never recycled, so each deal row gets a fresh holder instead of
                // reusing another's views.
                viewHolder.setIsRecyclable(false)
                viewHolder
            }

            TYPE_GROUP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_nearby_deal_list_group, parent, false)

                val viewHolder = DealGroupViewHolder(view, context)
                viewHolder.applyRecyclerviewAttributes()
                viewHolder
            }

            TYPE_EMPTY_STATE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_hotels_empty_state, parent, false)
                HotelEmptyStateViewHolder(view)
            }

            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
                // Kept so setHeaderHeight knows a header exists before it stores a height.
                HeaderViewHolder(view, context).also {
                    headerHolder = it
                }
            }

            TYPE_PERSONALIZATION -> {
                val binding = PersonalizationCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PersonalizationContainerDealListViewHolder(context, binding)
            }

            TYPE_FILTER_BUTTON -> {
                // The filter row is a ComposeView made in code, with no inflated layout.
                FilterSectionViewHolder(ComposeView(parent.context))
            }

            TYPE_FILTER_EMPTY_STATE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_planning_empty_state_section, parent, false)
                EmptyStateViewHolder(context, view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_nearby_deal_list_group, parent, false)

                val viewHolder = DealGroupViewHolder(view, context)
                viewHolder.applyRecyclerviewAttributes()
                viewHolder
            }
        }
    }

    /**
     * With the flag false, position 0 is the header and 1 the filter button whatever the data
     * holds; from position 2 the first element decides. A list of three deals gives TYPE_GROUP and
     * a list of one gives TYPE_ITEM. Empty state and personalization are checked before size, so a
     * longer list starting with one of those is never a group.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions below the offset have no paged item, so getItem is not called with a negative
        // index.
        val dealList = if (position < getDealPositionOffset()) null else getItem(position - getDealPositionOffset())

        return when {
            position == 0 -> TYPE_HEADER
            position == 1 -> TYPE_FILTER_BUTTON
            position == 2 && shouldShowEmptyState -> TYPE_EMPTY_STATE
            dealList != null && dealList.isNotEmpty() && dealList[0] is EmptyStateItem -> TYPE_FILTER_EMPTY_STATE
            dealList != null && dealList.isNotEmpty() && dealList[0] is PersonalizationPlanningItemNearby -> TYPE_PERSONALIZATION
            dealList != null && dealList.size > 1 -> TYPE_GROUP
            else -> TYPE_ITEM
        }
    }

    /**
     * Dispatches on the holder class made in onCreateViewHolder; header and hotel empty-state rows
     * need nothing from the paged data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bindTo(height)
            }

            is DealViewHolder -> {
                try {
                    val index = position - getDealPositionOffset()
                    // A null paged item, such as one not loaded yet, clears the card instead of
                    // binding.
                    getItem(index)?.get(0)?.let {
                        holder.bindTo(it, this, position - getDealPositionOffset())
                    } ?: holder.clear()

                } catch (exception: Exception) {
                    // Something went wrong
                }
            }

            is PersonalizationContainerDealListViewHolder -> {
                val index = position - getDealPositionOffset()
                val dealList = getItem(index)
                // The cast relies on getItemViewType having seen a personalization first element;
                // without a lifecycle owner the row stays unbound.
                val planningItem = dealList?.get(0) as PersonalizationPlanningItemNearby
                lifecycleOwner?.let { holder.bind(planningItem, it) }
            }

            is DealGroupViewHolder -> {
                val index = position - getDealPositionOffset()
                getItem(index)?.let {
                    holder.bindTo(
                        it,
                        this
                    )
                } ?: holder.clear()
            }

            is EmptyStateViewHolder -> {
                // Only item taps matter here: any tap on the filter empty state calls
                // resetFilterClicked.
                holder.bind(
                    EmptyStateType.NEARBY_FILTER_RESULTS,
                    lifecycleOwner,
                    object : SearchResultListener<Any> {
                        override fun clearSearchResults() {
                            // Not needed
                        }

                        override fun onItemClick(v: View, position: Int, resource: Any) {
                            resetFilterClicked()
                        }
                    }
                )
            }

            is FilterSectionViewHolder -> {
                // The badge label comes from the view model's latest filter response and is null
                // when no view model or response is present.
                if (isFilterable) {
                    val filterCount =
                        nearbyViewModel?.nearbyFilterResultResponse?.value?.badge?.label
                    holder.bind(
                        showFilterButton,
                        filterCount,
                    ) {
                        filterButtonClicked()
                    }
                }
            }
        }
    }

    /**
     * A height of 250 shows a 250 spacer and hides the filter button, and 0 collapses the header
     * and shows the button; only rows 0 and 1 are rebound.
     */
    fun setHeaderHeight(height: Int) {
        if (headerHolder != null) {
            this.height = height
            showFilterButton = (height == 0)
            notifyItemRangeChanged(0, 2)
        }
    }

    /**
     * Source of the filter badge count read while binding the filter row.
     */
    private var nearbyViewModel: NearbyViewModel? = null
    fun setViewModel(viewModel: NearbyViewModel) {
        nearbyViewModel = viewModel
    }

    /**
     * Registers on the bus again if a destroy event had removed it; each call adds another
     * observer, and on destroy the adapter unregisters only while still registered.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
        if (lifecycleOwner != null && !busRegistered) {
            BusProvider.getInstance().register(this)
            busRegistered = true
        }
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && busRegistered) {
                BusProvider.getInstance().unregister(this)
                busRegistered = false
            }
        })
    }

    /**
     * Span sizes for a grid layout: position 1 and personalization rows take all columns, an empty
     * list takes 0, and all else takes 1; with 2 columns position 1 gives 2 and a single deal
     * gives 1.
     */
    fun calculateSpanSize(position: Int, columns: Int): Int {
        val index = position - getDealPositionOffset()
        // Positions outside the paged range give no list and fall through to span 1, so getItem
        // never gets an index out of range.
        val dealList = if (index < 0 || index >= super.getItemCount()) null else getItem(index)

        return when {
            position == 1 -> {
                columns
            }
            dealList != null && dealList.isNotEmpty() && dealList[0] is PersonalizationPlanningItemNearby -> {
                columns
            }
            dealList != null && dealList.isEmpty() -> {
                0
            }
            else -> {
                1
            }
        }
    }
}
