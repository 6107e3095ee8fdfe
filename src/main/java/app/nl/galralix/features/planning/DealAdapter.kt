/*
 * Turns a list of DealItem variants into rows for a RecyclerView. getItemViewType maps each item,
 * and for banners its subtype, to an int constant. onCreateViewHolder builds the matching holder,
 * and onBindViewHolder checks the holder class and casts the item at the same position. setData
 * fills the list and redraws everything, while setQuery, updateTagCloudAndBadge and bus events
 * redraw some or all rows. Fields such as query, selectedTagName, favoriteBadge, isInFavoritesList
 * and lifecycleOwner are read only at bind time, so a new value shows up only once the affected
 * row is rebound.
 */
package app.nl.galralix.features.planning

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.databinding.PersonalizationCarouselBinding
import app.nl.galralix.features.personalization.PersonalizationReceivedEvent
import app.nl.galralix.features.personalization.viewholder.PersonalizationContainerDealListViewHolder
import app.nl.galralix.features.planning.viewholders.CategorySliderSectionViewHolder
import app.nl.galralix.features.planning.viewholders.DealViewHolder
import app.nl.galralix.features.planning.viewholders.EmptyStateViewHolder
import app.nl.galralix.features.planning.viewholders.FilterSectionViewHolder
import app.nl.galralix.features.planning.viewholders.HeaderBannerViewHolder
import app.nl.galralix.features.planning.viewholders.ImageWithTextBannerViewHolder
import app.nl.galralix.features.planning.viewholders.InteractiveBannerViewHolder
import app.nl.galralix.features.planning.viewholders.SDViewHolder
import app.nl.galralix.features.planning.viewholders.SearchSectionViewHolder
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.features.search.common.SearchResultListener
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.fragment.home.HomeViewModel
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.planning.banner.CardBanner
import app.nl.galralix.models.resources.planning.banner.HeaderBanner
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory
import app.nl.galralix.services.BusProvider

import com.squareup.otto.Subscribe

import java.util.ArrayList

/**
 * shouldUseMobile is passed to the banner holders, and homeViewModel may be null, in which case
 * the filter row gets no badge label and its click does nothing.
 */
class DealAdapter(private val context: Context, private val shouldUseMobile: Boolean, private val homeViewModel: HomeViewModel?): SDCustomRecyclerViewAdapter<SDViewHolder>() {

    /**
     * Each constant must be unique because onCreateViewHolder dispatches on these values, and a
     * value it does not match falls through to its else branch.
     */
    private var TYPE_HEADER_BANNER = 0
    private val TYPE_HEADER_BANNER_LARGE = 1
    private val TYPE_PLANNING_DEAL = 2
    private val TYPE_INTERACTIVE_BANNER = 3
    private val TYPE_IMAGE_WITH_TEXT_BANNER = 4
    private val TYPE_SEARCH_SECTION = 5
    private val TYPE_PERSONALIZATION_CAROUSEL = 6
    private val TYPE_CATEGORY_SLIDER = 7
    private val TYPE_TWEAKWISE_DEAL = 8
    private val TYPE_FILTER_BUTTON = 9
    private val TYPE_EMPTY_STATE = 10

    /**
     * Start of the range that setQuery redraws; nothing in this class changes it from 0, so
     * setQuery always redraws from the first row.
     */
    private var searchSectionPosition = 0

    /**
     * Handed to the category slider row on bind and replaced only through updateTagCloudAndBadge.
     */
    private var favoriteBadge: Badge? = null
    /**
     * Passed to every planning deal bind; setIsInFavorites changes it without notifying, so rows
     * already on screen keep the old value until they are rebound.
     */
    private var isInFavoritesList: Boolean = false
    /**
     * Shown or hidden by updateSearchButtonVisibility according to the active flag of the search
     * configuration.
     */
    private var searchMenuItem: MenuItem? = null

    /**
     * The personalization row is bound only when this is set, and the empty state row receives it
     * even when it is null.
     */
    var lifecycleOwner: LifecycleOwner? = null

    // region SearchOrBrowse data
    var searchDealsConfiguration: SearchDealsConfiguration? = null
    /**
     * Given to the search section on bind; setData, setQuery and clearSearch replace it.
     */
    private var query: Query? = null
    /**
     * Shared by the category slider, search section and empty state holders; it has to be set
     * before a category slider row is created, since onCreateViewHolder casts it to a non-null
     * type.
     */
    var searchResultListener: SearchResultListener<Any>? = null
    // endregion

    private var onSubscribeButtonClick: ((Int) -> Unit)? = null

    /**
     * If the context is not a LifecycleOwner, no observer is added and nothing in this class
     * unregisters the adapter.
     */
    init {
        // Registering in init means every instance receives bus events from construction on, even
        // before it is attached to a RecyclerView. The registration ends when the hosting screen is
        // destroyed.
        BusProvider.getInstance().register(this)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                BusProvider.getInstance().unregister(this@DealAdapter)
            }
        })
    }

    /**
     * Positions index straight into this list, and setData refills the same instance in place
     * instead of replacing it.
     */
    var items: ArrayList<DealItem> = ArrayList()

    /**
     * Two header layouts share HeaderBannerViewHolder, and the planning and TweakWise layouts
     * share DealViewHolder, so onBindViewHolder must look at the item itself to tell those cases
     * apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDViewHolder {
        return when (viewType) {
            TYPE_IMAGE_WITH_TEXT_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_image_with_text_banner, parent, false)
                ImageWithTextBannerViewHolder(itemView, shouldUseMobile)
            }

            TYPE_HEADER_BANNER_LARGE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_header_banner_large, parent, false)
                HeaderBannerViewHolder(itemView, shouldUseMobile)
            }

            TYPE_INTERACTIVE_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_interactive_banner, parent, false)
                InteractiveBannerViewHolder(itemView, parent.context, shouldUseMobile)
            }

            TYPE_HEADER_BANNER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_header_banner_default, parent, false)
                HeaderBannerViewHolder(itemView, shouldUseMobile)
            }

            TYPE_PLANNING_DEAL -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_deal, parent, false)
                DealViewHolder(itemView)
            }

            TYPE_CATEGORY_SLIDER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_category_slider_section, parent, false)
                // This cast fails at row creation if searchResultListener is still null.
                CategorySliderSectionViewHolder(parent.context, itemView, searchResultListener as SearchResultListener<TagCloudCategory>)
            }

            TYPE_SEARCH_SECTION -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_search_section, parent, false)
                SearchSectionViewHolder(context, itemView)
            }

            TYPE_EMPTY_STATE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_planning_empty_state_section, parent, false)
                EmptyStateViewHolder(context, itemView)
            }

            TYPE_PERSONALIZATION_CAROUSEL -> {
                val binding: PersonalizationCarouselBinding = PersonalizationCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )

                return PersonalizationContainerDealListViewHolder(parent.context, binding)
            }

            TYPE_TWEAKWISE_DEAL -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_product_result_item, parent, false)
                DealViewHolder(itemView)
            }

            TYPE_FILTER_BUTTON -> {
                // The filter row has no XML layout; a ComposeView is created directly for its
                // holder.
                val composeView = ComposeView(parent.context)
                FilterSectionViewHolder(composeView)
            }

            else -> {
                // Fallback for unknown view types: an image-with-text banner with shouldUseMobile
                // forced to false.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_image_with_text_banner, parent, false)
                ImageWithTextBannerViewHolder(itemView, false)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): DealItem {
        return items[position]
    }

    /**
     * The when has is-branches and no else, so DealItem must be a sealed type; a new variant will
     * not compile until it is mapped here. For example, a CardBannerItem of type INTERACTIVE
     * yields 3, which creates an InteractiveBannerViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DealItem.HeaderBannerItem -> {
                val headerBannerType = (getItem(position) as DealItem.HeaderBannerItem).headerBanner.type
                when (headerBannerType) {
                    HeaderBanner.Type.CUSTOM -> TYPE_HEADER_BANNER
                    HeaderBanner.Type.CUSTOM_LARGE -> TYPE_HEADER_BANNER_LARGE
                }
            }
            is DealItem.CardBannerItem -> {
                val bannerType = (getItem(position) as DealItem.CardBannerItem).cardBanner.type

                when (bannerType) {
                    CardBanner.Type.INTERACTIVE -> TYPE_INTERACTIVE_BANNER
                    CardBanner.Type.IMAGE_WITH_TEXT -> TYPE_IMAGE_WITH_TEXT_BANNER
                    // A card banner whose type is null throws here as soon as its row is laid out,
                    // so such banners must be left out of the list passed to setData.
                    null -> throw NotImplementedError()
                }
            }
            is DealItem.Deal -> TYPE_PLANNING_DEAL
            is DealItem.TweakWise -> TYPE_TWEAKWISE_DEAL
            is DealItem.TagCloudCategories -> TYPE_CATEGORY_SLIDER
            is DealItem.SearchDealConfiguration -> TYPE_SEARCH_SECTION
            is DealItem.PersonalizationPlanningItem -> TYPE_PERSONALIZATION_CAROUSEL
            is DealItem.FilterButton -> TYPE_FILTER_BUTTON
            is DealItem.EmptyState -> TYPE_EMPTY_STATE
        }
    }

    override
    /**
     * Each branch casts the item at position to the variant its view type implies. If
     * getItemViewType and these casts disagree, binding throws ClassCastException.
     */
    fun onBindViewHolder(holder: SDViewHolder, position: Int) {
        // Bind Deal item
        if(holder is DealViewHolder) {
            val item = items[position]

            // One holder class serves two item variants, and the variant decides which bind
            // overload runs and whether the favorites flag is passed.
            if(item is DealItem.TweakWise) {
                val tweakwiseItem = items[position] as DealItem.TweakWise
                holder.bind(tweakwiseItem.searchDeal as SearchDeal)
            }
            else if(item is DealItem.Deal) {
                val dealItem = items[position] as DealItem.Deal
                holder.bind(dealItem.planningDeal, isInFavoritesList)
            }
        }

        // Bind Personalization item
        else if(holder is PersonalizationContainerDealListViewHolder) {
            val personalizationItem = items[position] as DealItem.PersonalizationPlanningItem

            // Without a lifecycleOwner the row is left unbound and fills in only on a later redraw
            // after the owner is set.
            lifecycleOwner?.let {
                holder.bind(personalizationItem.personalizationPlanningItemHome, it)
            }
        }

        // Bind BannerItem item
        else if(holder is InteractiveBannerViewHolder) {
            val bannerItem = items[position] as DealItem.CardBannerItem
            holder.bind(bannerItem.cardBanner)
        }

        else if(holder is ImageWithTextBannerViewHolder) {
            val bannerItem = items[position] as DealItem.CardBannerItem
            holder.bind(context, bannerItem.cardBanner)
        }

        // Bind HeaderBannerItem item
        else if(holder is HeaderBannerViewHolder) {
            val headerBannerItem = items[position] as DealItem.HeaderBannerItem
            holder.bind(context, headerBannerItem.headerBanner)
        }

        // Bind SearchSection item
        else if(holder is SearchSectionViewHolder) {
            val searchItem = items[position] as DealItem.SearchDealConfiguration
            // Binding this row also stores the configuration and updates the menu item, so the
            // search button reflects the configuration only after this row has been bound once.
            // The holder receives the negation of TweakWiseFlowManager.hasFetchedProducts.
            searchDealsConfiguration = searchItem.searchDealsConfiguration
            updateSearchButtonVisibility()
            holder.bind(searchItem.searchDealsConfiguration, query, !TweakWiseFlowManager.hasFetchedProducts, searchResultListener)
        }

        // Bind Category slider section
        else if(holder is CategorySliderSectionViewHolder) {
            val categorySliderSection = items[position] as DealItem.TagCloudCategories
            holder.bind(categorySliderSection.tagCloudCategories, selectedTagName, favoriteBadge)
        }

        // Bind Filter button
        else if (holder is FilterSectionViewHolder) {
            // The click handler casts context to FragmentActivity, so the adapter must be built
            // with an activity of that kind or the click throws.
            holder.bind(badgeLabel = homeViewModel?.filterBadge?.label, onFilterButtonClicked = {
                val fragmentActivity = context as FragmentActivity
                homeViewModel?.openFilterDialog(fragmentActivity.supportFragmentManager)
            })
        }
        // Bind empty state
        else if(holder is EmptyStateViewHolder) {
            val emptyState = items[position] as DealItem.EmptyState
            holder.bind(emptyState.type, lifecycleOwner, searchResultListener)
        }
    }

    /**
     * Tag the category slider shows as selected until updateTagCloudAndBadge supplies another.
     */
    private var selectedTagName = "popular"
    fun setSearchMenuItem(menuItem: MenuItem?) { searchMenuItem = menuItem }
    /**
     * Only position 0 is redrawn, so the slider picks up the new tag and badge at once only when
     * it is the first row. At any other position it changes on its next bind.
     */
    fun updateTagCloudAndBadge(selectedTagName: String, favoriteBadge: Badge?) {
        this.selectedTagName = selectedTagName
        this.favoriteBadge = favoriteBadge
        notifyItemChanged(0)
    }

    /**
     * Does nothing unless both the menu item and the configuration are set, and it only ever sets
     * visibility from the active flag.
     */
    fun updateSearchButtonVisibility() {
        searchMenuItem?.let { menuItem ->
            searchDealsConfiguration?.let { searchDealsBehavior ->
                menuItem.isVisible = searchDealsBehavior.active
            }
        }
    }

    /**
     * Replaces all rows and the query together; leaving out query clears it. The full redraw
     * rebinds every row, including the search section.
     */
    fun setData(query: Query? = null, deals: ArrayList<DealItem>) {
        items.clear()
        items.addAll(deals)
        this.query = query
        notifyDataSetChanged()
    }

    /**
     * Only drops the stored query without notifying, so the search section keeps showing the old
     * one until it is rebound.
     */
    fun clearSearch() {
        if (query != null) {
            this.query = null
        }
    }

    fun setQuery(query: Query?) {
        this.query = query
        // With searchSectionPosition at 0 and itemCount as the count, every row is rebound; for 12
        // items that is positions 0 to 11.
        notifyItemRangeChanged(searchSectionPosition, itemCount)
    }

    fun setIsInFavorites(isInFavoritesList: Boolean) {
        this.isInFavoritesList = isInFavoritesList
    }

    fun setOnSubscribeButtonClick(function: (position: Int) -> Unit) {
        this.onSubscribeButtonClick = function
    }

    /**
     * Otto calls this for each PersonalizationReceivedEvent posted while the adapter is
     * registered. It redraws every row, so the personalization row rebinds with its current data.
     */
    @Subscribe
    fun onPersonalizationFetchTriggerEvent(personalizationPlanningEvent: PersonalizationReceivedEvent) {
        notifyDataSetChanged()
    }
}
