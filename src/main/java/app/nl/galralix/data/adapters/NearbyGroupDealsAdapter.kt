/*
 * Binds a list of nearby deals to cards, one DealViewHolder per item, each inflated from
 * item_group_deal. For each row the outer adapter passes the holder four things: the deal, the
 * paged list adapter it was built with, the index, and whether that index is first, last or other.
 * The holder fills the card from the deal's fields and sets the card's side margins from that
 * position. It also feeds the deal's pills to a nested PillsGridAdapter. Taps on the card or on a
 * pill reach the holder's onClick, which opens the deal's templateURL as an internal deep link and
 * sets the paged adapter's isDealDetailsVisible.
 */
package app.nl.galralix.data.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.spontaan.enums.ItemPosition
import app.nl.galralix.spontaan.enums.ItemPosition.FIRST_ITEM
import app.nl.galralix.spontaan.enums.ItemPosition.LAST_ITEM
import app.nl.galralix.spontaan.enums.ItemPosition.OTHER_POSITION
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.utils.imageLoader.ImageLoader
import app.nl.galralix.view.FavoriteImageView
import app.nl.galralix.view.PillsLayoutManager
import java.util.Locale

class NearbyGroupDealsAdapter(
    private val mContext: Context,
    private var mDeals: ArrayList<NearbyDealItemResource>,
    private val mAdapter: NearbyDealsPagedListAdapter
) : SDCustomRecyclerViewAdapter<ViewHolder>() {

    /**
     * Only the list reference is swapped, with no copy, and notifyDataSetChanged then rebinds
     * every visible row.
     */
    fun setData(deals: ArrayList<NearbyDealItemResource>) {
        mDeals = deals
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        DealViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_group_deal, viewGroup, false), mContext)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is DealViewHolder) {
            // The index is kept by the holder for its click handler, and the derived ItemPosition
            // decides the card's side margins.
            holder.bindTo(mDeals[position], mAdapter, position, getItemPosition(position))
        }
    }

    override fun getItemCount() = mDeals.size

    /**
     * The first match wins, so with a single deal index 0 is FIRST_ITEM and not LAST_ITEM, and
     * that card gets only the left edge margin. With three deals, index 0 is FIRST_ITEM, index 2
     * is LAST_ITEM and index 1 is OTHER_POSITION.
     */
    private fun getItemPosition(position: Int): ItemPosition {
        return when {
            position == 0 -> FIRST_ITEM
            mDeals.size - 1 == position -> LAST_ITEM
            else -> OTHER_POSITION
        }
    }

    /**
     * Keeps the deal, adapter and index from the last bindTo so that onClick, set on the card and
     * on the pills, opens the deal that is shown now.
     */
    class DealViewHolder(itemView: View, var context: Context) : ViewHolder(itemView), OnClickListener {
        private var deal: NearbyDealItemResource? = null
        private var adapter: NearbyDealsPagedListAdapter? = null
        private var position: Int = 0

        var dealImage: ImageView = itemView.findViewById(R.id.iv_deal_image_preview)
        var titleTextView: TextView? = itemView.findViewById(R.id.tv_title)
        var priceTextView: TextView = itemView.findViewById(R.id.tv_current_price)
        var companyTextView: TextView = itemView.findViewById(R.id.tv_company_name)
        var cityTextView: TextView = itemView.findViewById(R.id.tv_company_city)
        var soldTextView: TextView = itemView.findViewById(R.id.tv_price_amount_sold)
        var originalPriceTextView: TextView = itemView.findViewById(R.id.tv_original_price)
        var distanceTextView: TextView = itemView.findViewById(R.id.tv_company_travel_distance)
        var ratingTextView: TextView = itemView.findViewById(R.id.tv_company_rating)
        var discountTextView: TextView = itemView.findViewById(R.id.tv_label_discount)
        var statusButtonTextView: TextView = itemView.findViewById(R.id.newTodayTextView)
        var cardView: View = itemView.findViewById(R.id.cv)
        var cardViewItem: CardView = itemView.findViewById(R.id.cv_deal)
        /**
         * These margins are read once, when the view is inflated and before any bind edits the
         * shared params object in place. Recycled holders go back to them for every non-edge side.
         */
        private val baseLeftMargin = (cardViewItem.layoutParams as MarginLayoutParams).leftMargin
        private val baseRightMargin = (cardViewItem.layoutParams as MarginLayoutParams).rightMargin
        var favoriteImageView: FavoriteImageView = itemView.findViewById(R.id.iv_favorite)
        private val pillsList = itemView.findViewById<RecyclerView>(R.id.rv_pills)
        private val pillAdapter: PillsGridAdapter

        /**
         * The nested pill list gets its layout manager and adapter once per holder, and bindTo
         * only replaces the adapter's data.
         */
        init {
            pillsList.layoutManager = PillsLayoutManager(context)
            pillAdapter = PillsGridAdapter(context)
            pillsList.adapter = pillAdapter
        }

        fun bindTo(
            deal: NearbyDealItemResource,
            adapter: NearbyDealsPagedListAdapter?,
            position: Int,
            itemPosition: ItemPosition?
        ) {
            this.deal = deal
            this.adapter = adapter
            this.position = position

            cardViewItem.setOnClickListener(this)

            with(deal) {
                // The placeholder is set first so a recycled card does not keep showing the
                // previous deal's image while the new one loads. Posting defers the load to a
                // later turn of the UI thread's message queue.
                dealImage.setImageDrawable(context.resources.getDrawable(R.drawable.placeholder))
                dealImage.post {
                    ImageLoader.loadResizedImage(
                        image, dealImage, true, isForSale
                    )
                }

                // Sold out wins over new today, so a deal that is both shows the sold-out label.
                // With neither, the label is INVISIBLE, so it still takes its space in the layout.
                statusButtonTextView.visibility = View.VISIBLE
                if (!isForSale) {
                    statusButtonTextView.setBackgroundResource(R.drawable.button_sold_out)
                    statusButtonTextView.text = SDCustomRecyclerViewAdapter.getTranslation("4123.App_soldOut").uppercase(Locale.getDefault())
                } else if (isNewToday) {
                    statusButtonTextView.setBackgroundResource(R.drawable.label_new_today)
                    statusButtonTextView.text = SDCustomRecyclerViewAdapter.getTranslation("4122.App_newDeal").uppercase(Locale.getDefault())
                } else {
                    statusButtonTextView.visibility = View.INVISIBLE
                }

                titleTextView?.apply {
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 2
                    text = title
                }

                cityTextView.maxLines = 1
                cityTextView.ellipsize = TextUtils.TruncateAt.END
                companyTextView.maxLines = 1
                companyTextView.ellipsize = TextUtils.TruncateAt.END

                prices().configureCurrentPrice(priceTextView)
                prices().configureFromPrice(originalPriceTextView)
                prices().configureDiscountLabel(discountTextView)

                companyTextView.text = companyName
                cityTextView.text = locationValue
                soldTextView.text = sold

                val hasReviews = showReviewStats()
                val hasDistance = travelDistance.hasDistance()
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not a
                // rating or distance exists, and the texts are set either way.
                ratingTextView.visibility = if (hasReviews) View.VISIBLE else View.INVISIBLE
                distanceTextView.visibility = if (hasDistance) View.VISIBLE else View.INVISIBLE

                ratingTextView.text = averageReviewRating()
                distanceTextView.text = travelDistance.duration

                if (showFavoriteButton()) {
                    favoriteImageView.setState(isFavorite)
                    // The click only calls FavoritesService with the deal's unique and its
                    // isFavorite as read at click time. This listener does not change the icon's
                    // state itself.
                    favoriteImageView.setOnClickListener { view ->
                        if (view is FavoriteImageView) {
                            FavoritesService.getInstance().updateFavoriteState(unique, isFavorite, false, null)
                        }
                    }
                    favoriteImageView.visibility = View.VISIBLE
                } else {
                    favoriteImageView.visibility = View.GONE
                }

                // Only the outer edge of the first and last card gets default_spacing_2_0x. Other
                // edges get the horizontal margins the layout was inflated with. Reassigning the params
                // applies the change.
                val params = cardViewItem.layoutParams as MarginLayoutParams
                // A null itemPosition falls to the else branch. The else branch puts both inflated
                // margins back, which undoes an edge margin left on this recycled holder by an
                // earlier FIRST_ITEM or LAST_ITEM bind.
                when (itemPosition) {
                    FIRST_ITEM -> {
                        params.setMargins(
                            context.resources.getDimension(R.dimen.default_spacing_2_0x).toInt(),
                            params.topMargin,
                            baseRightMargin,
                            params.bottomMargin
                        )
                    }
                    LAST_ITEM -> {
                        params.setMargins(
                            baseLeftMargin,
                            params.topMargin,
                            context.resources.getDimension(R.dimen.default_spacing_2_0x).toInt(),
                            params.bottomMargin
                        )
                    }
                    else -> {
                        params.setMargins(
                            baseLeftMargin,
                            params.topMargin,
                            baseRightMargin,
                            params.bottomMargin
                        )
                    }
                }
                cardViewItem.layoutParams = params

                // An empty pill list clears the nested adapter, so a reused card does not show the
                // previous deal's pills.
                if (pillsList != null && !pills.isEmpty()) {
                    pillAdapter.setData(pills)
                } else {
                    pillAdapter.clearData()
                }
                // A pill tap goes to this holder's onClick and opens the same deal details as a
                // tap on the card.
                pillAdapter.setOnClickListener(this@DealViewHolder)
            }
        }

        fun clear() {
            cardView.invalidate()
        }

        /**
         * The cast requires that the holder was built with an activity context, because any other
         * Context throws ClassCastException.
         */
        private fun openDealDetails(deal: NearbyDealItemResource?, adapter: NearbyDealsPagedListAdapter?, position: Int) {
            Navigate.handleInternalDeepLink(
                Utils.addPreferenceCityQueryParameter(deal?.templateURL),
                context as AppCompatActivity
            )
            // The flag is set after the deep link is handled, and only when an adapter was passed
            // to bindTo.
            adapter?.isDealDetailsVisible = true
        }

        /**
         * Uses the fields stored by the most recent bindTo. Before any bind, deal is null, so a
         * null templateURL is passed on.
         */
        override fun onClick(v: View) {
            openDealDetails(deal, adapter, position)
        }
    }
}
