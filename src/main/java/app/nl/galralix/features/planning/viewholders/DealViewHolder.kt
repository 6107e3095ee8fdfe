/*
 * Renders one deal card inside a RecyclerView from any of three sources: a PlanningDeal, an
 * AvailabilityMultiDealResource or a SearchDeal. The constructor looks up every view once. For the
 * two carousel types it also fixes the card's width, clamps the text lines and limits the pills to
 * a single row. Each bind overload rewrites the views and resets any visibility it owns, because a
 * recycled holder still shows the previous deal. Only bind(PlanningDeal) stores the deal and the
 * favorite-list flag, which onClick, the pill clicks and the favorite toggle read later. The
 * viewType chosen at construction decides the layout, the image sizing and the click target.
 */
package app.nl.galralix.features.planning.viewholders

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.data.adapters.PillsGridAdapter
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.models.resources.AvailabilityMultiDealResource
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.utils.imageLoader.ImageLoader
import app.nl.galralix.view.FavoriteImageView
import app.nl.galralix.view.PillsLayoutManager

import java.util.Locale

class DealViewHolder @JvmOverloads constructor(itemView: View, type: Type = Type.DEFAULT) : SDViewHolder(itemView), View.OnClickListener {

    lateinit var cardView: View
    /**
     * Nullable, so every bind reaches it only through ?.let and skips loading the image when it is
     * absent.
     */
    private var imagePreviewImageView: ImageView? = null
    private lateinit var labelDiscountTextView: TextView
    private lateinit var labelNewTodayTextView: TextView
    private lateinit var labelSoldOutTextView: TextView
    lateinit var titleTextView: TextView
    private lateinit var companyTextView: TextView
    private lateinit var cityTextView: TextView
    private lateinit var ratingTextView: TextView
    private lateinit var travelDistanceTextView: TextView
    private lateinit var soldTextView: TextView
    private lateinit var priceWrapperLinearLayoutCompat: LinearLayoutCompat
    private lateinit var originalPriceTextView: TextView
    private lateinit var currentPriceTextView: TextView
    private lateinit var favoriteImageView: FavoriteImageView
    /**
     * The pill list and its adapter are assigned once in init and reused across binds.
     */
    private val pillsListRecyclerView: RecyclerView
    private val pillAdapter: PillsGridAdapter
    private val viewType: Type = type

    /**
     * Both are written only by bind(PlanningDeal) and read at click time, not at bind time.
     */
    private var isInFavoriteList = false
    private var planningDeal: PlanningDeal? = null

    enum class Type {
        DEFAULT, CAROUSEL_INSPIRATION, CAROUSEL_PERSONALIZATION
    }

    init {
        // mContext must be set first, because the pill layout manager, the adapter and the dp
        // conversions below all read it.
        mContext = itemView.context
        cardView = itemView.findViewById(R.id.cv)
        imagePreviewImageView = itemView.findViewById(R.id.iv_deal_image_preview)
        labelDiscountTextView = itemView.findViewById(R.id.tv_label_discount)
        labelNewTodayTextView = itemView.findViewById(R.id.newTodayTextView)
        labelSoldOutTextView = itemView.findViewById(R.id.soldOutTextView)
        titleTextView = itemView.findViewById(R.id.tv_title)
        companyTextView = itemView.findViewById(R.id.tv_company_name)
        cityTextView = itemView.findViewById(R.id.tv_company_city)
        ratingTextView = itemView.findViewById(R.id.tv_company_rating)
        travelDistanceTextView = itemView.findViewById(R.id.tv_company_travel_distance)
        soldTextView = itemView.findViewById(R.id.tv_price_amount_sold)
        priceWrapperLinearLayoutCompat = itemView.findViewById(R.id.ll_price_wrapper)
        originalPriceTextView = itemView.findViewById(R.id.tv_original_price)
        currentPriceTextView = itemView.findViewById(R.id.tv_current_price)
        favoriteImageView = itemView.findViewById(R.id.iv_favorite)

        pillsListRecyclerView = itemView.findViewById(R.id.rv_pills)
        val pillsLayoutManager = PillsLayoutManager(mContext)
        pillsListRecyclerView.layoutManager = pillsLayoutManager
        pillAdapter = PillsGridAdapter(mContext)
        pillsListRecyclerView.adapter = pillAdapter

        // Carousel cards sit side by side, so their size and text must not depend on content
        // length.
        if (viewType == Type.CAROUSEL_INSPIRATION || viewType == Type.CAROUSEL_PERSONALIZATION) {
            // set the width of the card
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            val margin = Utils.dp2px(mContext, 8)
            val paramsStartMargin = margin
            val paramsTopMargin = margin
            val paramsEndMargin = margin
            val paramsBottomMargin = margin
            val width = mContext.resources.displayMetrics.widthPixels
            if (!Application.isTablet()) {
                // On phones the card is narrower than the screen so the next card peeks in; on
                // tablets the width stays MATCH_PARENT. If 64dp converts to 192px on a 1080px
                // screen, the card is 888px wide.
                params.width = width - Utils.dp2px(mContext, 64) // 2 x 32dp spacing
            }
            params.setMargins(paramsStartMargin, paramsTopMargin, paramsEndMargin, paramsBottomMargin)
            // This local CardView comes from R.id.cv_deal and shadows the cardView field, which
            // comes from R.id.cv.
            val cardView = itemView.findViewById<CardView>(R.id.cv_deal)
            cardView.layoutParams = params


            // setLines(2) fixes the height at two lines, so a one-line title still leaves cards in
            // the row the same height.
            titleTextView.setLines(2)
            titleTextView.maxLines = 2
            titleTextView.ellipsize = TextUtils.TruncateAt.END

            companyTextView.maxLines = 1
            companyTextView.ellipsize = TextUtils.TruncateAt.END

            cityTextView.maxLines = 1
            cityTextView.ellipsize = TextUtils.TruncateAt.END

            // limit the amount of pillAdapter rows
            pillsLayoutManager.setMaxLine(1)

            // The pill count is only known after the first layout pass. The value is the index of
            // the last fully visible pill, not a count. With 5 pills and index 2 visible, 2 < 5
            // holds and a counter label is added after position 2.
            pillsListRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val visibleItemCount = pillsLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (visibleItemCount < pillAdapter.itemCount) { // not all of the items are visible, add a counter label
                        pillAdapter.addCounterLabelIfNecessary(visibleItemCount)
                    }

                    // Removing the listener makes the check run once per holder, on its first
                    // layout.
                    pillsListRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
            // end limit to 1 row
        }

        // Inspiration cards never offer favoriting; setFavorite repeats this rule on every bind.
        if (viewType == Type.CAROUSEL_INSPIRATION) {
            favoriteImageView.visibility = View.GONE
        }
    }

    /**
     * The click listener is this holder, so onClick routes using the deal stored here. The travel
     * distance starts hidden and only the carousel branch can show it.
     */
    @JvmOverloads
    fun bind(planningDeal: PlanningDeal, isInFavoriteList: Boolean = false) {
        cardView.visibility = View.VISIBLE
        this.planningDeal = planningDeal
        this.isInFavoriteList = isInFavoriteList
        cardView.setOnClickListener(this)

        titleTextView.text = planningDeal.title.label
        companyTextView.text = planningDeal.company.name
        cityTextView.text = planningDeal.city.name
        travelDistanceTextView.visibility = View.INVISIBLE

        if (viewType == Type.CAROUSEL_INSPIRATION || viewType == Type.CAROUSEL_PERSONALIZATION) {

            // The carousel image is sized to the card's own width rather than being measured.
            var imageViewWidth = 0
            if (Application.isTablet()) {
                val displaymetrics = itemView.context.resources.displayMetrics
                val width = Tablet.getDisplayWidth(displaymetrics, itemView.context.resources.configuration.orientation)
                // On tablets the display width comes from Tablet for the current orientation,
                // minus twice default_spacing_1_5x in pixels.
                imageViewWidth = (width - (itemView.context.resources.getDimension(R.dimen.default_spacing_1_5x) * 2).toInt())
            } else {
                val width = itemView.context.resources.displayMetrics.widthPixels
                // On phones a single spacing is subtracted. If default_spacing_1_5x resolves to
                // 24px, a 1080px screen gives 1056.
                imageViewWidth = width - itemView.context.resources.getDimension(R.dimen.default_spacing_1_5x).toInt()
            }

            // The placeholder is set at once so a recycled card does not show the previous deal's
            // image, and the load is posted so it runs after the current layout pass.
            imagePreviewImageView?.let { imagePreview ->
                imagePreview.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.placeholder, null))
                imagePreview.post {
                    ImageLoader.loadResizedImage(planningDeal.image, imagePreview, imageViewWidth, false, planningDeal.isForSale)
                }
            }

            // INVISIBLE rather than GONE keeps the row height stable between cards with and
            // without a distance.
            if (planningDeal.travelDistance.hasDistance()) {
                travelDistanceTextView.visibility = View.VISIBLE
                travelDistanceTextView.text = planningDeal.travelDistance.duration
                val travelIcon = planningDeal.travelDistance.getIcon(mContext)
                travelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, travelIcon, null)
            } else {
                travelDistanceTextView.visibility = View.INVISIBLE
            }

        } else {
            // The default layout passes no width, leaving sizing to the loader.
            imagePreviewImageView?.let { imagePreview ->
                imagePreview.post {
                    ImageLoader.loadResizedImage(planningDeal.image, imagePreview, false, planningDeal.isForSale)
                }
            }
        }

        val reviewLabel = planningDeal.reviewLabel
        // A null review label hides the rating but keeps its space.
        ratingTextView.visibility = if (reviewLabel == null) View.INVISIBLE else View.VISIBLE

        ratingTextView.text = reviewLabel

        setFavorite(planningDeal)
        setLabels(planningDeal)
        setPrice(planningDeal)
        // The sold label goes through getFilteredTranslation before being parsed as HTML.
        soldTextView.text = Html.fromHtml(getFilteredTranslation(planningDeal.soldLabel, null))
        setDiscount(planningDeal)

        // setting pills
        setPills(planningDeal)
    }

    /**
     * The prices object fills both text views itself; this holder decides nothing about the price
     * format.
     */
    private fun setPrice(deal: PlanningDeal) {
        deal.prices.configureFromPrice(originalPriceTextView)
        deal.prices.configureCurrentPrice(currentPriceTextView)
    }

    private fun setDiscount(planningDeal: PlanningDeal) {
        planningDeal.prices.configureDiscountLabel(labelDiscountTextView)
    }

    private fun setFavorite(planningDeal: PlanningDeal) {
        if (planningDeal.isFavoritable) {
            favoriteImageView.setState(planningDeal.isFavorite)
            // The listener captures the deal bound at this moment and sends its current
            // isFavorite. The loader is shown only inside the favorite list and is hidden from the
            // service's completion callback.
            favoriteImageView.setOnClickListener() { view ->
                if (view is FavoriteImageView) {
                    if (isInFavoriteList) {
                        LoaderService.getInstance().show(mContext)
                    }
                    FavoritesService.getInstance().updateFavoriteState(planningDeal.unique, planningDeal.isFavorite, isInFavoriteList)
                    {
                        if (isInFavoriteList) {
                            LoaderService.getInstance().hide(mContext)
                        }
                    }
                }
            }
            // The card shows the heart only when the deal is favoritable and the card is not an
            // inspiration card.
            favoriteImageView.visibility = if (viewType != Type.CAROUSEL_INSPIRATION) View.VISIBLE else View.GONE
        } else {
            favoriteImageView.visibility = View.GONE
        }
    }

    private fun setLabels(dealResource: PlanningDeal) {
        // Sold out is derived as "not for sale". Both overloads reduce their source to the same
        // two flags.
        setLabels(dealResource.isNewToday, !dealResource.isForSale)
    }

    private fun setLabels(dealResource: AvailabilityMultiDealResource) {
        setLabels(dealResource.isNewToday(), !dealResource.isForSale())
    }

    /**
     * check if new today or sold out then set flag and styling
     */
    private fun setLabels(isNewToday: Boolean, isSoldOut: Boolean) {

        // Both labels are hidden first so a recycled card drops stale labels. A deal that is both
        // new today and sold out shows both.
        labelNewTodayTextView.gone()
        labelSoldOutTextView.gone()

        if (isNewToday) {
            labelNewTodayTextView.visible()
            labelNewTodayTextView.setBackgroundResource(R.drawable.label_new_today)
            // The translated text is uppercased with the device locale.
            labelNewTodayTextView.text = getTranslation("4122.App_newDeal").uppercase(Locale.getDefault())
        }

        if (isSoldOut) {
            labelSoldOutTextView.visible()
            labelSoldOutTextView.setBackgroundResource(R.drawable.button_sold_out)
            labelSoldOutTextView.text = getTranslation("4123.App_soldOut").uppercase(Locale.getDefault())
        }
    }

    private fun setPills(planningDeal: PlanningDeal) {
        // Empty pills hide the list and also clear the adapter, so hidden stale pills are not
        // kept.
        if ((pillsListRecyclerView != null) && planningDeal.pills.isNotEmpty()) {
            pillsListRecyclerView.visibility = View.VISIBLE
            pillAdapter.setData(planningDeal.pills)
        } else {
            pillsListRecyclerView?.visibility = View.GONE
            pillAdapter.clearData()
        }

        // Pill taps go to onClick, which sends the user to the same target as a tap on the card.
        pillAdapter.setOnClickListener(this)
    }

    /**
     * This overload never touches planningDeal, isInFavoriteList or the card's click listener. It
     * always hides the rating and the favorite, and it always shows the price block.
     */
    fun bind(multiDealResource: AvailabilityMultiDealResource) {
        titleTextView.text = multiDealResource.title.label
        companyTextView.text = multiDealResource.company.name
        cityTextView.text = multiDealResource.location.name

        ratingTextView.visibility = View.INVISIBLE
        // The travel distance is read three times here; a null result hides the view and keeps its
        // space.
        if (multiDealResource.getTravelDistance() != null) {
            travelDistanceTextView.visibility = View.VISIBLE
            travelDistanceTextView.text = multiDealResource.getTravelDistance()?.duration
            val travelIcon = multiDealResource.getTravelDistance()?.getIcon(mContext)
            travelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, travelIcon, null)
        } else {
            travelDistanceTextView.visibility = View.INVISIBLE
        }

        // The for-sale flag passed to the loader is always true for this source.
        imagePreviewImageView?.let { imagePreview ->
            imagePreview.post { ImageLoader.loadResizedImage(multiDealResource.image, imagePreview, false, true) }
        }

        favoriteImageView.visibility = View.INVISIBLE
        soldTextView.text = multiDealResource.soldLabel

        setLabels(multiDealResource)
        priceWrapperLinearLayoutCompat.visibility = View.VISIBLE
        multiDealResource.prices.configureDiscountLabel(labelDiscountTextView)
        multiDealResource.prices.configureCurrentPrice(currentPriceTextView)
        multiDealResource.prices.configureFromPrice(originalPriceTextView)

        pillsListRecyclerView?.visibility = View.GONE
    }

    /**
     * A null item leaves every view as the previous bind left it.
     */
    fun bind(dealItem: SearchDeal?) {
        dealItem?.let {
            // This lambda replaces the holder as the card's listener, so onClick is not used for
            // search deals. The deal url gets a preference-city parameter before deep linking.
            // mContext must be an AppCompatActivity, otherwise the cast throws.
            cardView.setOnClickListener {
                var url = Utils.addPreferenceCityQueryParameter(dealItem.url);
                Navigate.handleInternalDeepLink(url, mContext as AppCompatActivity)
            }

            titleTextView.text = dealItem.title
            companyTextView.text = dealItem.company
            cityTextView.text = dealItem.city
            travelDistanceTextView.visibility = View.INVISIBLE
            if (dealItem.review != null) {
                ratingTextView.text = dealItem.review
                ratingTextView.visibility = View.VISIBLE
            } else {
                ratingTextView.visibility = View.INVISIBLE
            }

            imagePreviewImageView?.let { imagePreview ->
                imagePreview.post { ImageLoader.loadResizedImage(dealItem.image, imagePreview,false, dealItem.isForSale) }
            }

            // The favorite is shown whatever viewType is, unlike setFavorite.
            favoriteImageView.setState(dealItem.isFavorite)
            favoriteImageView.setOnClickListener() { view ->
                if (view is FavoriteImageView) {
                    if (isInFavoriteList) {
                        LoaderService.getInstance().show(mContext)
                    }
                    FavoritesService.getInstance().updateFavoriteState(dealItem.dealUnique, dealItem.isFavorite, isInFavoriteList)
                    {
                        if (isInFavoriteList) {
                            LoaderService.getInstance().hide(mContext)
                        }
                    }
                }
            }

            favoriteImageView.visibility = View.VISIBLE
            dealItem.prices.configureCurrentPrice(currentPriceTextView)
            dealItem.prices.configureFromPrice(originalPriceTextView)

            soldTextView.text = Html.fromHtml(getFilteredTranslation(dealItem.soldLabel, null))
            dealItem.prices.configureDiscountLabel(labelDiscountTextView)
            // Search cards never show pills, and they never show the new-today label.
            pillsListRecyclerView?.visibility = View.GONE
            setLabels(false, !dealItem.isForSale)
        }
    }

    /**
     * Reached from both the card and the pills. If no PlanningDeal was bound, planningDeal is null
     * and the navigation receives null.
     */
    override fun onClick(v: View) {
        when (viewType) {
            Type.CAROUSEL_INSPIRATION -> Navigate.handleInternalDeepLink(planningDeal?.templateLink, mContext as AppCompatActivity)
            // Inside the favorite list the deal opens by its unique; elsewhere the deal's self
            // link is followed.
            Type.CAROUSEL_PERSONALIZATION -> {
                if (isInFavoriteList) {
                    Navigate.goToDealForUnique(mContext as AppCompatActivity, planningDeal?.unique)
                } else {
                    Navigate.handleInternalDeepLink(planningDeal?.links?.self, mContext as AppCompatActivity)
                }
            }
            else -> Navigate.goToDealForUnique(mContext as AppCompatActivity, planningDeal?.unique)
        }
    }

}
