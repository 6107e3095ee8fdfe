/*
 * Fills one deal card from a WhyNotDealResource. It sets a placeholder image and then starts a
 * deferred resized image load. It also fills a pill row that wraps onto at most two lines, the
 * review rating, company and city, an optional travel distance, the prices, and the new-today and
 * fully-booked tags. Because a holder is rebound for different deals, every view whose visibility
 * depends on the data is set in both the shown and the hidden branch. A tap on the card passes the
 * bound resource to the optional listener.
 */
package app.nl.galralix.features.restaurant.viewholder

import android.content.Context
import app.nl.galralix.R
import app.nl.galralix.base.viewholder.SDCustomViewHolder
import app.nl.galralix.data.adapters.PillsGridAdapter
import app.nl.galralix.databinding.ItemSingleDealBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.models.resources.WhyNotDealResource
import app.nl.galralix.utils.imageLoader.ImageLoader
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class RestaurantDealViewHolder(
    val binding: ItemSingleDealBinding,
    var listener: OnItemClickListener<Any>? = null
) : SDCustomViewHolder(binding.root) {

    val context: Context = binding.root.context

    fun bind(dealResource: WhyNotDealResource) = with(binding) {
        // The placeholder goes in first, so a reused card does not keep showing the previous
        // deal's image while the new one loads.
        ivDealImagePreview.setImageDrawable(context.getDrawable(R.drawable.placeholder))

        // The load is posted, so it runs after the view has been laid out and the resize call gets
        // a view whose size is known.
        ivDealImagePreview.post {
            ImageLoader.loadResizedImage(
                dealResource.featuredImage,
                ivDealImagePreview,
                true,
                dealResource.isForSale,
            )
        }

        titleContainer.tvTitle.text = dealResource.name

        // Pills flow left to right and wrap to a new line, with maxLine capping the row at two
        // lines, so pills that do not fit are not laid out.
        with(rvPills) {
            val manager = FlexboxLayoutManager(context)
            manager.flexWrap = FlexWrap.WRAP
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            manager.maxLine = 2
            layoutManager = manager

            adapter = PillsGridAdapter(context)
            // The posted block runs after setData below and after layout, so the last fully
            // visible position reflects the pills that actually fit. The adapter then decides
            // whether to add a counter label after that index.
            post {
                val lastVisiblePill = manager.findLastCompletelyVisibleItemPosition()
                if (lastVisiblePill < (adapter as PillsGridAdapter).itemCount) {
                    (adapter as PillsGridAdapter).addCounterLabelIfNecessary(lastVisiblePill)
                }
            }
            (adapter as PillsGridAdapter).setData(dealResource.pills)
        }

        companyInfoContainer.llCompanyNameRating.tvCompanyRating.apply {
            // The rating text is always written. Hiding uses invisible rather than gone, so the
            // rating keeps its space and the company name does not shift.
            this.text = dealResource.reviewSummary.reviewRating.value.toString()

            if (dealResource.reviewSummary.shouldShowReview) {
                visible()
            } else {
                invisible()
            }
        }
        companyInfoContainer.llCompanyNameRating.tvCompanyName.text = dealResource.companyName
        companyInfoContainer.llCompanyCityDistance.tvCompanyCity.text = dealResource.location.address.city

        // A null travel distance hides the view. Otherwise it is made visible again, because a
        // reused holder may have hidden it, and its icon goes in the end drawable slot.
        dealResource.travelDistance?.let { travelDistance ->
            val tvTravelDistance = companyInfoContainer.llCompanyCityDistance.tvCompanyTravelDistance
            tvTravelDistance.visible()
            tvTravelDistance.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                travelDistance.getIcon(context),
                null
            )
            tvTravelDistance.text = travelDistance.duration
        } ?: companyInfoContainer.llCompanyCityDistance.tvCompanyTravelDistance.gone()

        // How each price view looks and what it shows is decided by the deal's prices object.
        dealResource.prices.configureFromPrice(dealPriceContainer.llPriceWrapper.tvOriginalPrice)
        dealResource.prices.configureCurrentPrice(dealPriceContainer.llPriceWrapper.tvCurrentPrice)
        dealResource.prices.configureDiscountLabel(discountContainer.tvLabelDiscount)

        dealPriceContainer.tvPriceAmountSold.text =
            dealResource.amountSoldLabel

        // The tag background and translated text are set on every bind, because the same tag view
        // is reused across deals.
        if (dealResource.newToday) {
            newTodayTag.root.visible()
            newTodayTag.root.setBackgroundResource(R.drawable.label_new_today)
            newTodayTag.root.text = getTranslation("4377.App_newLMDDeal")
        } else {
            newTodayTag.root.gone()
        }

        if (dealResource.isDayFull()) {
            dayFullTag.root.visible()
            dayFullTag.root.setBackgroundResource(R.drawable.button_sold_out)
            dayFullTag.root.text = getTranslation("4386.App_fullyBooked")
        } else {
            dayFullTag.root.gone()
        }

        // The listener is replaced on each bind so it captures the current deal, and nothing
        // happens when listener is null.
        cvDeal.setOnClickListener {
            listener?.onClick(dealResource)
        }
    }
}
