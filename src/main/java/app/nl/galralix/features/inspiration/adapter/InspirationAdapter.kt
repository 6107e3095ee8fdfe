/*
 * Feeds a RecyclerView with a mixed inspiration feed: carousels, deal rows, headers, text, banners
 * and other blocks, each one an InspirationItem subtype. getItemViewType turns each item's subtype
 * into an integer type. onCreateViewHolder builds the matching view-based or Compose holder for
 * that type, and onBindViewHolder picks the branch by holder class and casts the item at that
 * position. The constructor callbacks are passed to holders to handle header-drawer presses,
 * category clicks and next-page requests. The header and headerHeight fields link the categories
 * row to setHeaderHeight. calculateSpanSize lets a grid give deal rows one column and every other
 * block the full width.
 */
package app.nl.galralix.features.inspiration.adapter

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.databinding.ItemDealCardBinding
import app.nl.galralix.databinding.ItemLoadMoreButtonBinding
import app.nl.galralix.databinding.ItemTextblockSectionBinding
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.features.inspiration.viewholder.ComposeViewHolder
import app.nl.galralix.features.inspiration.viewholder.DealCardViewHolder
import app.nl.galralix.features.inspiration.viewholder.EnumerationViewHolder
import app.nl.galralix.features.inspiration.viewholder.InspirationBannerBlockViewHolder
import app.nl.galralix.features.inspiration.viewholder.InspirationCategoriesViewHolder
import app.nl.galralix.features.inspiration.viewholder.InspirationDynamicBannerViewHolder
import app.nl.galralix.features.inspiration.viewholder.InspirationImageBannerViewHolder
import app.nl.galralix.features.inspiration.viewholder.InspirationTextWithImageViewHolder
import app.nl.galralix.features.inspiration.viewholder.InspirationTextWithVideoViewHolder
import app.nl.galralix.features.inspiration.viewholder.InspirationUspViewHolder
import app.nl.galralix.features.inspiration.viewholder.ListHeaderViewHolder
import app.nl.galralix.features.inspiration.viewholder.LoadMoreButtonViewHolder
import app.nl.galralix.features.inspiration.viewholder.TextViewHolder
import app.nl.galralix.features.planning.viewholders.DealViewHolder
import app.nl.galralix.models.resources.inspirations.InspirationCategory

class InspirationAdapter(
    private val isTablet: Boolean,
    val onOpenBottomDrawerButtonPressed: (Int, InspirationItem.Header) -> Unit,
    val onFetchNextPage: (Int, String) -> Unit,
    val onClickListener: (InspirationCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only when the categories row is bound. Until then it is null and setHeaderHeight does
     * nothing.
     */
    private var header: InspirationItem.CategoryButtons? = null

    // The setter takes the screen orientation, not the number of deals
    var visibleDeals = 1
        set(orientation) {
            // The initial value 1 skips this setter, so it stays 1 until the first assignment. The
            // value is read only when a carousel holder is created, so holders that already exist
            // keep the count they were built with. Example: assigning ORIENTATION_LANDSCAPE stores
            // 4, and assigning ORIENTATION_PORTRAIT stores 3.
            field = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 3
        }

    /**
     * Zero means no height has been reported. The categories holder only receives whether it is
     * greater than zero.
     */
    private var headerHeight = 0
    private var items: MutableList<InspirationItem> = mutableListOf()
    /**
     * Every carousel bind is given this one pool, so the lists inside carousels can share recycled
     * holders.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * These values must stay distinct, and getItemViewType and onCreateViewHolder must use the
     * same ones.
     */
    private val TYPE_INSPIRATION_CAROUSEL = 1
    private val TYPE_INSPIRATION_TEXT_BLOCK = 2
    private val TYPE_INSPIRATION_LIST_HEADER = 3
    private val TYPE_INSPIRATION_ITEM = 4
    private val TYPE_INSPIRATION_CATEGORIES = 5
    private val TYPE_INSPIRATION_LOADMORE_BUTTON = 6
    private val TYPE_INSPIRATION_BANNER = 7
    private val TYPE_INSPIRATION_USP_VIEW = 8
    private val TYPE_INSPIRATION_ENUMERATION = 9
    private val TYPE_INSPIRATION_TEXT_WITH_IMAGE = 10
    private val TYPE_INSPIRATION_TEXT_WITH_VIDEO = 11
    private val TYPE_INSPIRATION_IMAGE_BANNER = 12
    private val TYPE_INSPIRATION_DYNAMIC_BANNER = 13

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while it covers every subtype. A new
        // subtype must also get a branch in onCreateViewHolder, onBindViewHolder and
        // calculateSpanSize.
        return when (getItem(position)) {
            is InspirationItem.Carousel -> TYPE_INSPIRATION_CAROUSEL
            is InspirationItem.Button -> TYPE_INSPIRATION_LOADMORE_BUTTON
            is InspirationItem.CategoryButtons -> TYPE_INSPIRATION_CATEGORIES
            is InspirationItem.Header -> TYPE_INSPIRATION_LIST_HEADER
            is InspirationItem.ListDeal -> TYPE_INSPIRATION_ITEM
            is InspirationItem.Text -> TYPE_INSPIRATION_TEXT_BLOCK
            is InspirationItem.Banner -> TYPE_INSPIRATION_BANNER
            is InspirationItem.UniqueSellingPoint -> TYPE_INSPIRATION_USP_VIEW
            is InspirationItem.Enumeration -> TYPE_INSPIRATION_ENUMERATION
            is InspirationItem.TextWithImage -> TYPE_INSPIRATION_TEXT_WITH_IMAGE
            is InspirationItem.TextWithVideo -> TYPE_INSPIRATION_TEXT_WITH_VIDEO
            is InspirationItem.ImageBanner -> TYPE_INSPIRATION_IMAGE_BANNER
            is InspirationItem.DynamicBanner -> TYPE_INSPIRATION_DYNAMIC_BANNER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_INSPIRATION_CAROUSEL -> {
                val binding =
                    ItemDealCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The carousel reports its own adapter position and the next-page URL, and these
                // are passed unchanged to onFetchNextPage.
                DealCardViewHolder(
                    parent.context,
                    binding,
                    isTablet,
                    visibleDeals
                ) { position, nextPageUrl ->
                    onFetchNextPage(
                        position,
                        nextPageUrl
                    )
                }
            }
            TYPE_INSPIRATION_TEXT_BLOCK -> {
                val binding = ItemTextblockSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                TextViewHolder(parent.context, binding)
            }
            TYPE_INSPIRATION_LIST_HEADER -> {
                // The Compose holders are built around a fresh ComposeView that has no parent.
                // Their content is disposed again in onViewRecycled.
                ListHeaderViewHolder(
                    ComposeView(parent.context),
                    onOpenBottomDrawerButtonPressed
                )
            }

            TYPE_INSPIRATION_ITEM -> {
                val binding: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_deal, parent, false)
                // Unlike the other view-based rows, this one inflates the layout directly and
                // passes the plain View.
                DealViewHolder(binding, DealViewHolder.Type.DEFAULT)
            }

            TYPE_INSPIRATION_CATEGORIES -> {
                InspirationCategoriesViewHolder(ComposeView(parent.context), onClickListener)
            }
            TYPE_INSPIRATION_LOADMORE_BUTTON -> {
                val binding = ItemLoadMoreButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                LoadMoreButtonViewHolder(binding)
            }
            TYPE_INSPIRATION_BANNER -> {
                InspirationBannerBlockViewHolder(ComposeView(parent.context))
            }
            TYPE_INSPIRATION_USP_VIEW -> {
                InspirationUspViewHolder(ComposeView(parent.context))
            }

            TYPE_INSPIRATION_TEXT_WITH_VIDEO -> {
                InspirationTextWithVideoViewHolder(ComposeView(parent.context))
            }

            TYPE_INSPIRATION_ENUMERATION -> {
                EnumerationViewHolder(ComposeView(parent.context))
            }

            TYPE_INSPIRATION_TEXT_WITH_IMAGE -> {
                InspirationTextWithImageViewHolder(ComposeView(parent.context))
            }

            TYPE_INSPIRATION_DYNAMIC_BANNER -> {
                InspirationDynamicBannerViewHolder(ComposeView(parent.context))
            }
            TYPE_INSPIRATION_IMAGE_BANNER  -> {
                InspirationImageBannerViewHolder(ComposeView(parent.context))
            }

            else -> {
                // Any view type not matched above gets a carousel holder.
                val binding = ItemDealCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                DealCardViewHolder(
                    parent.context,
                    binding,
                    isTablet,
                    visibleDeals
                ) { position, nextPageUrl ->
                    onFetchNextPage(
                        position,
                        nextPageUrl
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast below assumes that the holder was created for this position's view type. If
        // the holder class and the item subtype do not match, the cast throws ClassCastException.
        // A holder class with no branch here is left unbound.
        val item = getItem(position)
        when (holder) {
            is InspirationCategoriesViewHolder -> {
                // Replaced on every bind, so it always refers to the categories item bound most
                // recently.
                header = item as InspirationItem.CategoryButtons
                holder.bind(item, headerHeight > 0)
            }

            is TextViewHolder -> {
                holder.bind(item as InspirationItem.Text)
            }

            is DealCardViewHolder -> {
                // The position is passed in so the carousel can send it back through
                // onFetchNextPage when it asks for more items.
                holder.bindCarousel(item as InspirationItem.Carousel, position, recycledViewPool)
            }

            is DealViewHolder -> {
                val deal = (item as InspirationItem.ListDeal).deal
                holder.bind(deal)
            }

            is ListHeaderViewHolder -> holder.bind(item as InspirationItem.Header, position)

            is LoadMoreButtonViewHolder -> {
                // Pagination only fires when a next page is known; a null nextPage makes the
                // button do nothing. Position is the holder's current one at click time.
                holder.bind(item as InspirationItem.Button) { pagination ->
                    val currentPosition = holder.bindingAdapterPosition
                    // NO_POSITION means the holder is no longer tied to an adapter slot, for
                    // example after it was removed. In that case the click is ignored.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        pagination.nextPage?.let {
                            onFetchNextPage(currentPosition, it)
                        }
                    }
                }
            }

            is InspirationBannerBlockViewHolder -> {
                val bannerGroup = (item as InspirationItem.Banner).bannerGroup
                holder.bind(bannerGroup)
            }

            is InspirationUspViewHolder -> {
                val uspGroup = (item as InspirationItem.UniqueSellingPoint).uspGroup
                holder.bind(uspGroup)
            }

            is EnumerationViewHolder -> {
                val enumerations = (item as InspirationItem.Enumeration).enumerations
                holder.bind(enumerations)
            }

            is InspirationTextWithImageViewHolder -> {
                val textWithImage = (item as InspirationItem.TextWithImage).textWithImage
                holder.bind(textWithImage)
            }

            is InspirationTextWithVideoViewHolder -> {
                val textWithVideo = (item as InspirationItem.TextWithVideo).textWithVideo
                holder.bind(textWithVideo)
            }
            is InspirationDynamicBannerViewHolder -> {
                val dynamicBanner = (item as InspirationItem.DynamicBanner).dynamicBanner
                holder.bind(dynamicBanner)
            }
            is InspirationImageBannerViewHolder -> {
                val imageBanner = (item as InspirationItem.ImageBanner).imageBanner
                holder.bind(imageBanner)
            }
        }
    }

    fun getItem(position: Int): InspirationItem {
        // A position outside 0 until getItemCount() throws IndexOutOfBoundsException.
        return items[position]
    }

    fun calculateSpanSize(position: Int, columns: Int): Int {
        // With one column every item takes the single span, whatever its type.
        if (columns == 1) {
            return 1
        }
        // Only ListDeal rows share a row with others. Example: with columns = 3, three ListDeal
        // items fill one row, while a Header takes all 3 spans alone.
        return when (getItem(position)) {
            is InspirationItem.Carousel -> columns
            is InspirationItem.Button -> columns
            is InspirationItem.CategoryButtons -> columns
            is InspirationItem.Header -> columns
            is InspirationItem.ListDeal -> 1
            is InspirationItem.Text -> columns
            is InspirationItem.Banner -> columns
            is InspirationItem.UniqueSellingPoint -> columns
            is InspirationItem.Enumeration -> columns
            is InspirationItem.TextWithImage -> columns
            is InspirationItem.TextWithVideo -> columns
            is InspirationItem.ImageBanner -> columns
            is InspirationItem.DynamicBanner -> columns
        }
    }

    fun submitList(items: List<InspirationItem>) {
        // A copy is stored, so later addItem and removeItem calls do not change the caller's list.
        // notifyDataSetChanged rebinds every row with no item animations.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun getList(): List<InspirationItem> {
        // Returns the adapter's own mutable list typed as read-only. After a later submitList it
        // no longer reflects the adapter's contents.
        return items
    }

    fun addItem(item: InspirationItem, position: Int) {
        // The list change and its insert notification are posted together to the main looper and
        // run after the current call returns.
        Handler(Looper.getMainLooper()).post {
            // The position is used as an index into the list when the posted block runs, not when
            // addItem is called. It must be between 0 and the size at that moment.
            items.add(position, item)
            notifyItemInserted(position)
        }
    }

    fun removeItem(item: InspirationItem, position: Int) {
        // Removes the first element equal to item. The notification uses the caller's position, so
        // the caller must pass that element's index. If no equal element is found, nothing is
        // notified.
        if (items.remove(item)) {
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = items.size

    fun getIndexOfItem(item: InspirationCategory): Int {
        // Finds the first Header whose index matches the category's index. If none matches, item
        // is null and the search below returns -1.
        val item = items.firstOrNull {
            it is InspirationItem.Header && it.index == item.index
        }
        return items.indexOfFirst {
            it == item
        }
    }

    fun setHeaderHeight(height: Int) {
        // Needs the categories row to have been bound once. The stored height changes what the
        // categories holder receives on its next bind, which notifyItemChanged triggers.
        header?.let {
            headerHeight = height
            notifyItemChanged(items.indexOf(it))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ComposeViewHolder) {
            // Releases the Compose content before the holder is reused for another position.
            // Holders that are not ComposeViewHolder only get the default handling.
            holder.composeView.disposeComposition()
        }
        super.onViewRecycled(holder)
    }
}
