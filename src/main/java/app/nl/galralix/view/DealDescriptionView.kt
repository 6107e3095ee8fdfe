/*
 * Shows a deal's summary in a layout inflated into this FrameLayout: title, company name and city,
 * a translated "in short" heading, the deal name, sold text, and optional travel-distance and
 * rating rows. The constructor binds every TextView once, and setDeal fills them from a
 * DealResource. setDeal never touches the two price views, so whoever holds this view sets the
 * prices.
 */
package app.nl.galralix.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.DealResource

class DealDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * These two are public because setDeal leaves them empty, so the caller writes the current and
     * original price into them.
     */
    val currentPriceTextView: TextView
    val originalPriceTextView: TextView

    private val titleTextView: TextView
    private val inShortTitleTextView: TextView
    private val dealInfoTextView: TextView
    private var priceAmountSoldTextView: TextView
    private var companyNameTextView: TextView
    private var companyCityTextView: TextView
    private var companyRatingTextView: TextView
    private var companyTravelDistanceTextView: TextView


    /**
     * The inflate call has to come first, because the findViewById lookups below only find views
     * once the layout is attached to this FrameLayout.
     */
    init {
        inflate(context, R.layout.view_deal_description, this)
        titleTextView = findViewById(R.id.tv_title)
        companyNameTextView = findViewById(R.id.tv_company_name)
        companyCityTextView = findViewById(R.id.tv_company_city)
        currentPriceTextView = findViewById(R.id.tv_current_price)
        originalPriceTextView = findViewById(R.id.tv_original_price)
        inShortTitleTextView = findViewById(R.id.tv_in_short_title)
        dealInfoTextView = findViewById(R.id.tv_deal_info)
        priceAmountSoldTextView = findViewById(R.id.tv_price_amount_sold)
        companyRatingTextView = findViewById(R.id.tv_company_rating)
        companyTravelDistanceTextView = findViewById(R.id.tv_company_travel_distance)
    }

    fun setDeal(dealResource: DealResource) {
        titleTextView.text = dealResource.title
        companyNameTextView.text = dealResource.companyName
        companyCityTextView.text = dealResource.cityName
        // This heading comes from a translation key rather than the deal, so it reads the same for
        // every deal.
        inShortTitleTextView.text = SDBase.getTranslation("12133.App_DealDetailsInShortTitle")
        dealInfoTextView.text = dealResource.name
        // soldText goes through getFilteredTranslation with a null second argument, and the result
        // is parsed as HTML so any markup in it shows as styled text instead of raw tags.
        priceAmountSoldTextView.text =
            Html.fromHtml(SDCustomRecyclerViewAdapter.getFilteredTranslation(dealResource.soldText, null))

        // The distance row shows the duration with an icon as its end drawable, and is set to gone
        // when there is no distance so it takes no space. Visibility is set in both branches, so
        // calling setDeal again with another deal resets a row left visible by an earlier one.
        if (dealResource.travelDistance.hasDistance()) {
            companyTravelDistanceTextView.run {
                text = dealResource.travelDistance.duration
                setCompoundDrawablesWithIntrinsicBounds(null, null, dealResource.travelDistance.getIcon(context), null)
                visible()
            }
        } else {
            companyTravelDistanceTextView.gone()
        }
        // The rating row follows the same show or hide rule as the distance row, keyed on
        // hasReviewStats.
        if (dealResource.reviewStats.hasReviewStats()) {
            companyRatingTextView.text = dealResource.reviewStats.getAverageRating()
            companyRatingTextView.visible()
        } else {
            companyRatingTextView.gone()
        }
    }


}
