/*
 * Binds a WhyNotDealResource to a deal card: texts, rating, travel distance, tags, prices, image,
 * card margins for its position in a list, and a flexbox row of pills. bind must run before a
 * click is reported, because onClick reads the resource that bind stores. A click on the card and
 * a click on any pill both pass the whole resource to the listener. The card's original side
 * margins are captured on the first bind and reused later. This lets a recycled holder move
 * between first, last and middle positions without keeping an edge margin.
 */
package app.nl.galralix.spontaan.viewHolders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.viewholder.SDCustomViewHolder
import app.nl.galralix.data.adapters.PillsGridAdapter
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.models.resources.WhyNotDealResource
import app.nl.galralix.spontaan.enums.ItemPosition
import app.nl.galralix.spontaan.enums.ItemType
import app.nl.galralix.utils.imageLoader.ImageLoader

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class DealMapItemViewHolder(var view: View,
                            var context: Context,
                            var titleMax2Lines: Boolean = false,
                            var listener: OnItemClickListener<Any>? = null
) : SDCustomViewHolder(view), View.OnClickListener {
    /**
     * Set by bind and read by onClick; reading it before the first bind throws.
     */
    private lateinit var whyNotDealResource: WhyNotDealResource
    private var itemPosition: ItemPosition = ItemPosition.OTHER_POSITION
    private var itemType: ItemType = ItemType.DEFAULT
    /**
     * The card's left and right margins from its layout at the first bind, kept so later binds can
     * restore them.
     */
    private var defaultCardMargins: Pair<Int, Int>? = null
    val cardView: CardView = view.findViewById(R.id.cv_deal) as CardView
    val dealImage: ImageView = view.findViewById(R.id.iv_deal_image_preview) as ImageView
    val discountLabelTextView: TextView? = view.findViewById(R.id.tv_label_discount) as TextView?
    val dealTitleTextView: TextView? = view.findViewById(R.id.tv_title) as TextView?
    val companyNameTextView: TextView? = view.findViewById(R.id.tv_company_name) as TextView?
    val companyRatingTextView: TextView? = view.findViewById(R.id.tv_company_rating) as TextView?
    val cityTextview: TextView? = view.findViewById(R.id.tv_company_city) as TextView?
    val companyTravelDistanceTextView: TextView? = view.findViewById(R.id.tv_company_travel_distance) as TextView?

    val originalPriceTextView: TextView = view.findViewById(R.id.tv_original_price) as TextView
    val currentPriceTextView: TextView = view.findViewById(R.id.tv_current_price) as TextView
    val soldLabelTextView: TextView? = view.findViewById(R.id.tv_price_amount_sold) as TextView?

    val tagNewTodayTextView: TextView? = view.findViewById(R.id.new_today_tag)
    val tagDayFullTextView: TextView? = view.findViewById(R.id.day_full_tag)


    val pillsRecyclerview: RecyclerView? = view.findViewById(R.id.rv_pills)
    var pillsGridAdapter: PillsGridAdapter = PillsGridAdapter(context)

    fun bind(whyNotDealResource: WhyNotDealResource, position: ItemPosition) {
        this.whyNotDealResource = whyNotDealResource
        this.itemPosition = position
        // Every bind sets the type to SMALL, which limits the pills below to one line.
        this.itemType = ItemType.SMALL

        discountLabelTextView?.text = whyNotDealResource.discount.formattedLabel

        dealTitleTextView?.apply {
            text = whyNotDealResource.name
            if (titleMax2Lines) {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 2
            }
        }

        companyRatingTextView?.apply {
            text = whyNotDealResource.reviewSummary.reviewRating.value.toString()
            when {
                // invisible() hides the rating but keeps its space, so the views around it don't
                // shift.
                whyNotDealResource.reviewSummary.shouldShowReview.not() -> invisible()
                else -> visible()
            }
        }

        companyNameTextView?.text = whyNotDealResource.companyName
        cityTextview?.text = whyNotDealResource.location.address.city
        // With no travel distance the view is gone. Otherwise it is shown, its text is replaced
        // only when a duration exists, and any icon is drawn at the end side.
        whyNotDealResource.travelDistance?.let {
            companyTravelDistanceTextView?.apply {
                visible()
                it.duration?.let { text = it }
                it.getIcon(companyTravelDistanceTextView.context)?.let {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
                }
            }
        } ?: companyTravelDistanceTextView?.gone()

        // The tag is hidden first so that a recycled holder does not keep the tag of an earlier
        // item; it is shown again only if this deal is new today.
        tagNewTodayTextView?.gone()
        if(whyNotDealResource.newToday) {
            tagNewTodayTextView?.apply {
                visible()
                setBackgroundResource(R.drawable.label_new_today)
                text = getTranslation("4377.App_newLMDDeal")
            }
        }

        tagDayFullTextView?.gone()
        if(whyNotDealResource.isDayFull()) {
            tagDayFullTextView?.apply {
                visible()
                setBackgroundResource(R.drawable.button_sold_out)
                text = getTranslation("4386.App_fullyBooked")
            }
        }

        // The price object fills in the two price views itself.
        whyNotDealResource.prices.configureCurrentPrice(currentPriceTextView)
        whyNotDealResource.prices.configureFromPrice(originalPriceTextView)
        loadImage(whyNotDealResource.featuredImage)
        cardView?.setOnClickListener(this)
        soldLabelTextView?.text = whyNotDealResource.amountSoldLabel

        (cardView.layoutParams as ViewGroup.MarginLayoutParams).also {
            // On the first bind the Elvis branch stores the current margins. For example, a layout
            // with 8 left and 8 right, bound as the first item, gets the spacing value on the left
            // and keeps 8 on the right. If the holder is later bound as a middle item, it gets 8
            // and 8 back instead of keeping the spacing.
            val (defaultLeft, defaultRight) = defaultCardMargins
                ?: (it.leftMargin to it.rightMargin).also { margins -> defaultCardMargins = margins }
            // The first card gets a leading margin and the last card a trailing one, both
            // default_spacing_2_0x; the other sides keep their original margins.
            when (itemPosition) {
                ItemPosition.FIRST_ITEM -> it.setMargins(
                    context.resources.getDimension(R.dimen.default_spacing_2_0x).toInt(),
                    it.topMargin,
                    defaultRight,
                    it.bottomMargin
                )
                ItemPosition.LAST_ITEM -> it.setMargins(
                    defaultLeft,
                    it.topMargin,
                    context.resources.getDimension(R.dimen.default_spacing_2_0x).toInt(),
                    it.bottomMargin
                )
                else -> it.setMargins(
                    defaultLeft,
                    it.topMargin,
                    defaultRight,
                    it.bottomMargin
                )
            }
        }.also { params -> cardView.setLayoutParams(params) }

        pillsRecyclerview?.also { recyclerview ->
            FlexboxLayoutManager(recyclerview.context).also { manager ->
                manager.flexWrap = FlexWrap.WRAP
                manager.flexDirection = FlexDirection.ROW
                manager.justifyContent = JustifyContent.FLEX_START

                // DEFAULT allows two lines of pills and any other type one; since bind has just
                // set SMALL, the value here is 1.
                val maxLine = if(itemType == ItemType.DEFAULT) 2 else 1
                manager.maxLine = maxLine
                recyclerview.layoutManager = manager
                recyclerview.adapter = pillsGridAdapter
                // A pill click is forwarded to onClick, which ignores the view and reports the
                // resource.
                pillsGridAdapter.setOnClickListener {
                    onClick(it)
                }
                // After the first layout, let the adapter add a counter label for pills that didn't fit
                recyclerview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        // This is a one-shot listener: it removes itself after its first callback.
                        // It is registered before setData, so it runs on the layout pass that
                        // places the new pills. If the last fully visible pill comes before the
                        // end of the data, the adapter is asked to add a counter label after that
                        // position.
                        override fun onGlobalLayout() {
                            val lastPosition = manager.findLastCompletelyVisibleItemPosition()
                            if(lastPosition < (recyclerview.adapter as PillsGridAdapter).itemCount) {
                                (recyclerview.adapter as PillsGridAdapter).addCounterLabelIfNecessary(lastPosition)
                            }
                            recyclerview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                pillsGridAdapter.setData(whyNotDealResource.pills)
            }
        }
    }

    private fun loadImage(customImage: String) {
        // The placeholder is set at once so that a recycled holder doesn't show the previous
        // deal's image. The load is posted so that it runs after the pending layout, when the
        // image view has its size.
        dealImage.setImageDrawable(context.resources.getDrawable((R.drawable.placeholder)))
        dealImage.post {
            ImageLoader.loadResizedImage(
                customImage,
                dealImage,
                true,
                true
            )
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is ignored; the listener always gets the bound resource, whether the
        // click came from the card or a pill.
        listener?.onClick(whyNotDealResource)
    }
}
