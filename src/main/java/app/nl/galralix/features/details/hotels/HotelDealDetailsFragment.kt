/*
 * Shows the detail screen for one hotel deal, built from the DealResource handed to the
 * constructor. onCreateView sizes the header image, starts the first availability request and
 * fills the sections: prices, highlights, terms, reviews, locations with a map, links, video and
 * pills. The arrangement and availability views get the lambda properties as callbacks. Each
 * change of arrangement, amount or calendar value triggers reloadAvailability. Every response is
 * stored in mHotelDateRangeAvailabilityResource, which then drives the arrangement count, buy
 * button price, discount label and buyDeal. buyDeal runs a chain of checks before startCart posts
 * a cart and opens payment, while reviews are paged through an activity-scoped DealViewModel.
 */
package app.nl.galralix.features.details.hotels

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.nl.galralix.Application
import app.nl.galralix.LoginActivity
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.calendar.show
import app.nl.galralix.data.adapters.DealReviewsAdapter
import app.nl.galralix.data.adapters.PillsGridAdapter
import app.nl.galralix.data.events.DealMoreInfoEvent
import app.nl.galralix.data.events.ReviewsSelectedEvent
import app.nl.galralix.data.events.ShowBuyButtonEvent
import app.nl.galralix.data.repositories.DealPriceMapper
import app.nl.galralix.databinding.FragmentHotelDealDetailsBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.companyDetails.adapter.DealImageViewPagerAdapter
import app.nl.galralix.features.companyDetails.adapter.LocationItemsAdapter
import app.nl.galralix.features.details.DealActivity
import app.nl.galralix.features.details.DealRepository
import app.nl.galralix.features.details.DealViewModel
import app.nl.galralix.features.details.adapters.LinkItemsAdapter
import app.nl.galralix.features.payment.PaymentActivity
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.service.PersonalizationService
import app.nl.galralix.fragment.ArrangementOptionBottomSheetDialogFragment
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.interfaces.PlanningHelper
import app.nl.galralix.interfaces.ViewInitializable
import app.nl.galralix.listener.OnArrangementOptionClickListener
import app.nl.galralix.models.requests.CartRequest
import app.nl.galralix.models.requests.ReservationInfoRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ActionAlert
import app.nl.galralix.models.resources.Alert
import app.nl.galralix.models.resources.ArrangementAvailabilityResponse
import app.nl.galralix.models.resources.ArrangementOptionResource
import app.nl.galralix.models.resources.ArrangementResource
import app.nl.galralix.models.resources.CartResource
import app.nl.galralix.models.resources.CompanyReviewResource
import app.nl.galralix.models.resources.DealResource
import app.nl.galralix.models.resources.LinkResource
import app.nl.galralix.models.resources.MapPointersResource
import app.nl.galralix.models.resources.availability.Slot
import app.nl.galralix.models.resources.hotel.HotelDateRangeAvailabilityResource
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.alerts.AgeCheckAlertHelper
import app.nl.galralix.view.DealArrangementsView
import app.nl.galralix.view.ListView
import app.nl.galralix.view.PillsLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.otto.Subscribe
import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.models.SDCalendarAlert
import nl.galralix.sdcalendar.models.SDCalendarPrice
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The deal and the availability configuration come in through the constructor and are kept in
 * mDeal and mConfiguration. The fragment is also the item-click listener for both the locations
 * list and the links list, and it acts as keyboard listener so it can hide or show the host's buy
 * button.
 */
class HotelDealDetailsFragment(dealResource: DealResource, val initialCalendarParams: HashMap<String, String>?, val initialAvailabilityParams: HotelAvailabilityParams?, bottomSheetDrawerContainer: ConstraintLayout, configuration: HotelDateRangeAvailabilityConfiguration) : SDBaseFragment(), AdapterView.OnItemClickListener, DealActivity.OnDisclaimerListener, ViewInitializable, PlanningHelper, KeyboardListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException. The lambdas, map callbacks and network callbacks all
     * reach views through it.
     */
    lateinit var binding: FragmentHotelDealDetailsBinding

    /**
     * Nullable even though the constructor takes a non-null deal; onCreateView finishes the host
     * activity when it is null, and most methods are guarded by mDeal?.let or a null check.
     */
    private var mDeal:DealResource? = dealResource

    private var mImageAdapter: DealImageViewPagerAdapter? = null
    private var mLocationsAdapter: LocationItemsAdapter? = null
    private var mLinkAdapter: LinkItemsAdapter? = null
    private var mDealReviewsAdapter: DealReviewsAdapter? = null
    /**
     * Cancelled and cleared in onPause.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Review page to request, starting at 1. The more-reviews button increments it, and the
     * reviews observer accepts a response only when its page equals this value.
     */
    private var page = 1

    /**
     * Set in setMapViewCallback once the map is ready; setMapViewLoadedCallback reads it through
     * the fragment parameter to move the camera.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Latest availability response, replaced by every setupAvailability and reloadAvailability
     * response and cleared in onDestroyView. hasMultipleArrangements, the buy button price, the
     * discount label and buyDeal all read it, so they reflect the most recent answer.
     */
    private var mHotelDateRangeAvailabilityResource: HotelDateRangeAvailabilityResource? = null

    /**
     * Configuration shared with the date-range UI. This fragment writes the single arrangement
     * unique, the selected calendar value, the amounts and the summary label into it.
     */
    var mConfiguration: HotelDateRangeAvailabilityConfiguration? = configuration

    /**
     * Set while a createCart request is in flight, so repeated buy taps don't post a second cart.
     * Both Retrofit callbacks reset it.
     */
    private var isStartingCart = false

    private var mArrangementAdapter: ArrangementAdapter? = null
    private var calendarAdapter: SDCalendarAdapter? = null

    /**
     * Calendar price chosen by didChangeBookButtonPrice. It is passed to DealPriceMapper as the
     * third price source for the buy button.
     */
    private var currentCalendarPrice: SDCalendarPrice? = null

    /**
     * Reviews collected across all loaded pages. The observer appends each new page here and hands
     * the whole list to the adapter.
     */
    private val mReviews: ArrayList<CompanyReviewResource> = ArrayList<CompanyReviewResource>()
    var viewModel: DealViewModel? = null
    private var pillAdapter: PillsGridAdapter? = null

    private var mSelectedAdditionalAmount: Int? = null

    /**
     * Shown at most once by the scroll listener from setOnScrollNoAvailabilityAlert, the first
     * time the availability view is visible after scrolling settles.
     */
    private var noAvailabilityAlert: SDCalendarAlert? = null

    /**
     * Set by the arrangement-option bottom sheet. When the availability response has arrangement
     * options, buyDeal sends this option's unique instead of the arrangement's.
     */
    var selectedArrangementOption: ArrangementOptionResource? = null

    /**
     * Picking an arrangement reloads availability for it. Once the availability view calls back,
     * the chosen date range is kept, amount and additional amount are reset to 0, and the view is
     * set up again with the new response. The completion
     * then scrolls to the availability section.
     */
    val didSelectArrangement: (ArrangementResource) -> Unit = { arrangement ->

        reloadAvailability(calendarCompletion =  {
            //keep the preselected dates, with amount and additional amount back at 0
            binding.arrangementAvailabilityView.selectedCalendarValue?.let { mConfiguration?.setSelectedValue(it) }
            mConfiguration?.setAmount(0)
            mConfiguration?.setAdditionalAmount(0)

            binding.arrangementAvailabilityView.setup(
                mHotelDateRangeAvailabilityResource as ArrangementAvailabilityResponse,
                initialCalendarParams,
                mDeal?.isForSale == true,
                didChangeAmount,
                didChangeAdditionalAmount,
                didSelectCalendarValue,
                didDeselectCalendarValue,
                didChangeCalendarSummary,
                didChangeBookButtonPrice,
                needsToSelectArrangement,
                showSelectDealAlert,
                didSelectDateRangeInputView,
                showLoader,
                hideLoader
            )
        }, completion = {
            //once reloadAvailability is finished -> call focus on Availability
            focusOnAvailability()
        })
    }

    /**
     * Deselecting reloads with the default reloadCalendar = true and no completions.
     */
    val didDeselectArrangement: () -> Unit = {
        reloadAvailability()
    }

    /**
     * The new amount is ignored here because reloadAvailability reads selectedAmount from the
     * availability view itself.
     */
    val didChangeAmount: (Int) -> Unit = {
        reloadAvailability()
    }

    /**
     * A change of the additional amount triggers no reload; the value is only read from the view
     * at reload or purchase time.
     */
    val didChangeAdditionalAmount: (Int) -> Unit = { }

    /**
     * Tapping the date-range input scrolls the availability section into view via focusOnSection.
     */
    val didSelectDateRangeInputView: () -> Unit = { focusOnAvailability() }

    /**
     * calendarValue and slot are not read, because reloadAvailability takes the selection from the
     * availability view. It passes reloadCalendar = false to the view's update.
     */
    val didSelectCalendarValue: (SDCalendarSelectedValue, Slot?) -> Unit = { calendarValue, slot ->
        reloadAvailability(false, {
            // Runs in the completion, after the new response has been stored, so the buy button
            // uses the prices for the chosen dates.
            updateBuyButtonPrice()
        })
    }

    /**
     * Same reload as for a selection, also without calendar reload, but with no buy button update.
     */
    val didDeselectCalendarValue: () -> Unit = {
        reloadAvailability(false)
    }

    /**
     * A null summary is stored as an empty label.
     */
    val didChangeCalendarSummary: (String?) -> Unit = { summary ->
        mConfiguration?.setDateRangeSummaryLabel(summary ?: "")
    }

    /**
     * "average" wins over "lowest". For example, a map with both keys yields the average, a map
     * with only "lowest" yields that price, and an empty map yields null. The buy button is then
     * repainted with the result.
     */
    val didChangeBookButtonPrice: (HashMap<String, SDCalendarPrice>) -> Unit = { prices ->
        currentCalendarPrice = when {
            (prices.containsKey("average")) -> {
                prices["average"]
            }
            (prices.containsKey("lowest")) -> {
                prices["lowest"]
            }
            else -> { null }
        }
        updateBuyButtonPrice()
    }

    /**
     * True only when the last response has more than one arrangement and the DealArrangementsView
     * found by id has none selected. If the fragment has no view, the lookup yields null, so with
     * several arrangements it still returns true.
     */
    val needsToSelectArrangement: () -> Boolean = {
        hasMultipleArrangements && view?.findViewById<DealArrangementsView>(R.id.deal_arrangements_view)?.selectedArrangementUnique == null
    }

    /**
     * Does nothing without a context. The negative button only dismisses, and the positive button
     * scrolls to the arrangements list so the user can pick one.
     */
    val showSelectDealAlert: () -> Unit = {
        context?.let {
            AlertDialog.Builder(it, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("19575.App_AlertTitelSelectDealRestaurants"))
                .setMessage(getTranslation("19576.App_AlertMessageSelectDealRestaurants"))
                .setNegativeButton(getTranslation("19578.App_AlertBackButtonSelectDealRestaurants")) { dialog, _ ->
                    dialog?.dismiss()
                }
                .setPositiveButton(getTranslation("19577.App_AlertButtonSelectDealRestaurants")) { _, _ ->
                    //Go to arrangements on "ok"
                    focusOnArrangements()
                }
                .create().show()
        }
    }

    /**
     * Passed to the availability view so it can show the shared progress bar during its own work.
     */
    val showLoader: () -> Unit = {
        binding.progressBar.visible()
    }

    val hideLoader: () -> Unit = {
        binding.progressBar.gone()
    }

    /**
     * The order matters: header sizing and the null-deal exit come first. The view model is
     * assigned before observeReviews uses it, and availability loading starts before the static
     * sections are filled. setupDataToView fills the rest later from onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHotelDealDetailsBinding.inflate(inflater, container, false)

        // The outer scroll view doesn't take part in nested scrolling with a parent.
        binding.scrollView.isNestedScrollingEnabled = false

        activity?.let {
            // The header height is width / 1.66. On tablets the width comes from
            // Tablet.getDisplayWidth for the current orientation; for example, 1200 px gives a
            // height of 722 px after truncation.
            if (Application.isTablet() && activity != null) {
                var orientation = it.resources.configuration.orientation
                var displayMetrics = it.resources.displayMetrics
                var width = Tablet.getDisplayWidth(displayMetrics, orientation)

                binding.rlTopView.layoutParams?.let { layoutParams ->
                    layoutParams.height = (width / 1.66).toInt()
                }
            } else {
                // On phones the raw display width is used; for example, 1080 px / 1.66 = 650.6,
                // which truncates to 650 px.
                activity?.let {
                    val display = it.windowManager.defaultDisplay
                    val size = Point()
                    display.getSize(size)

                    binding.rlTopView.layoutParams?.let { layoutParams ->
                        layoutParams.height = (size.x / 1.66).toInt()
                    }
                }
            }

            // Without a deal the host is finished and the root returned at once. Subscriptions,
            // availability loading and adapters are then skipped, and setupDataToView later bails
            // out on the same null check.
            if (mDeal == null && activity != null) {
                it.finish()
                return binding.root
            }
        }

        // Must run before observeReviews: viewModel is reached through a safe call there, so a
        // null view model would skip the observer without any error.
        subscribeToDealViewModel()
        observeReviews()
        // Attached before availability loads so the no-availability alert can appear as soon as
        // the user scrolls the section into view.
        setOnScrollNoAvailabilityAlert()

        // Starts the first availability request. Its response wires all the callback lambdas into
        // the arrangement and availability views.
        setupAvailability()

        activity?.let { activity ->
            mDeal?.let {
                // The value under the age_check key is cast to ActionAlert and handed to
                // AgeCheckAlertHelper together with the campaign unique.
                if (it.alerts.containsKey("age_check")) {
                    AgeCheckAlertHelper.handleAgeCheckAlert(activity, it.alerts["age_check"] as ActionAlert, it.campaignUnique)
                }

                binding.personalizationContainer?.setup(activity, it.links, PersonalizationViewType.HOTEL_DETAILS)
            }
        }

        // The map and locations list are set up only for deals with locations; otherwise the list
        // is hidden. onResume, onPause and onDestroyView repeat the same hasLocations check before
        // forwarding lifecycle calls to the MapView.
        if (mDeal != null && mDeal!!.hasLocations()) {
            setMapView(savedInstanceState)
            activity?.let {
                // The adapter starts empty; setupLocations fills it from onActivityCreated once
                // the activity exists.
                mLocationsAdapter = LocationItemsAdapter(it)
                binding.listviewLocations.root.adapter = mLocationsAdapter
                binding.listviewLocations.root.onItemClickListener = this@HotelDealDetailsFragment
            }
        } else {
            binding.listviewLocations.root.visibility = View.GONE
        }

        // Created even without a deal, so the links list below always gets an adapter, possibly
        // with no content.
        mLinkAdapter = LinkItemsAdapter(activity)

        if (mDeal != null) {
            // An anonymous ArrayList subclass whose init block adds the links in display order:
            // company page, website when present, then share.
            mLinkAdapter?.setContent(object : ArrayList<LinkResource>() {
                init {
                    // Company page link
                    add(LinkResource(getTranslation("5817.App_linkToCompanyPage"),
                        mDeal!!.companyResource.slug,
                        LinkResource.Action.COMPANY,
                        R.drawable.ic_suitcase))
                    // Website link, only when the company has a website
                    if (!TextUtils.isEmpty(mDeal!!.companyWebsite)) {
                        // The website entry is added only when companyWebsite is neither null nor
                        // empty.
                        add(LinkResource(getTranslation("4049.App_website"),
                            mDeal!!.companyWebsite,
                            LinkResource.Action.WEBSITE,
                            R.drawable.ic_world))
                    }
                    // Share link
                    add(LinkResource(getTranslation("4047.App_shareWithFriendsDealDetails"),
                        "",
                        LinkResource.Action.SHARE,
                        R.drawable.ic_share))
                }
            })
        }
        if (binding.listviewLinks != null) {
            binding.listviewLinks.root.adapter = mLinkAdapter
            binding.listviewLinks.root.onItemClickListener = this
        }

        // Section labels come from getTranslation keys; the three more buttons share one label
        // key.
        binding.tvSectionReviewsTitle.root.text = getTranslation("4104.App_reviews")

        binding.txtMoreInfo.root.text = getTranslation("3594.App_moreInformationLabel")
        binding.tvSectionLocationTitle.root.text = getTranslation("3909.App_companyLocationsLabel")

        binding.btnMoreLocations.root.text = getTranslation("22351.App_InspirationButtonLoadMore")
        binding.btnMoreReviews.root.text = getTranslation("22351.App_InspirationButtonLoadMore")

        binding.btnLoadMoreDeals.root.text = getTranslation("22351.App_InspirationButtonLoadMore")

        binding.txtLastMinuteDeals.root.visibility = View.GONE

        // The more-locations button grows the list in steps; the load-more-deals button leaves for
        // the deals overview.
        binding.btnMoreLocations.root.setOnClickListener { onMoreLocationsClicked() }
        binding.btnLoadMoreDeals.root.setOnClickListener { loadMoreDeals() }

        if (mDeal != null) {
            // The video section is made visible only for companies with a video; otherwise it
            // keeps the visibility set in the layout.
            if (mDeal!!.companyResource.hasVideo()) {
                binding.llSectionVideo.setVisibility(View.VISIBLE)
                binding.videoView.setThumbnail(mDeal!!.companyResource.placeholderVideo)
                binding.videoView.videoUrl = mDeal!!.companyResource.video
                binding.tvSectionVideoTitle.root.setText(mDeal!!.companyName)
            }


            // Receives the deal's total rating count, not a loaded page size: 0 hides the reviews
            // section and the more button, and any other value requests the first page.
            onReviewsLoadedEvent(mDeal!!.reviewStats.getTotalRatings())

            // Pills are set up only when the list is non-empty and a context exists; the recycler
            // is made non-clickable.
            if (mDeal?.pills?.isNotEmpty() ?: false) {
                context?.let {
                    val layoutManager = PillsLayoutManager(it)
                    binding.rvPills?.layoutManager = layoutManager
                    binding.rvPills?.isClickable = false
                    pillAdapter = PillsGridAdapter(activity)
                    binding.rvPills?.adapter = pillAdapter
                    pillAdapter?.setData(mDeal!!.pills)
                }
            }
        }

        // Consumes a one-shot preference flag that asks for a scroll to the more-details section.
        scrollToMoreInfoIfNeeded()

        // Registers keyboard visibility tracking on the root, which feeds
        // onKeyboardVisibilityChanged.
        addKeyboardListener(binding.root)

        // Records the visit with the deal's identification and category under the HOTEL_DETAILS
        // view type.
        trackRecentlyVisited()

        setupDealImagePager()

        return binding.root
    }

    private fun trackRecentlyVisited() {
        mDeal?.let {
            PersonalizationService.trackRecentlyVisited(
                it.trackRecentlyVisited.dealIdentification,
                PersonalizationViewType.HOTEL_DETAILS,
                it.trackRecentlyVisited.category
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Registering on the Otto bus lets onDealMoreInfoEvent receive events; onPause
        // unregisters, so events arrive only while the fragment is resumed.
        BusProvider.getInstance().register(this)

        if (mDeal?.hasLocations() == true) {
            // MapView needs its lifecycle calls forwarded by the host.
            binding.viewGoogleMap.onResume()
        }

        // The buy button is shown again only when the soft keyboard is closed, matching
        // onKeyboardVisibilityChanged.
        if (!isKeyboardVisible) {
            BusProvider.getInstance().post(ShowBuyButtonEvent())
        }
    }

    override fun onPause() {
        super.onPause()

        BusProvider.getInstance().unregister(this)

        if (mDeal?.hasLocations() == true) {
            binding.viewGoogleMap.onPause()
        }

        // A running countdown is stopped and dropped so it doesn't tick while paused.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismisses the global loader, in case one is still showing for this activity.
        LoaderService.getInstance().hide(activity)

        binding.videoView.destroy()

        if (mDeal?.hasLocations() == true) {
            binding.viewGoogleMap.onDestroy()
        }

        // The more-details WebView has its history and cache cleared and is then destroyed,
        // because it belongs to the view being torn down.
        binding.htmlMoreDetails.clearHistory()

        binding.htmlMoreDetails.clearCache(true)

        binding.htmlMoreDetails.destroy()

        // Adapters and listeners are detached from the lists and the adapter fields cleared. The
        // stored availability response is also dropped, so a recreated view starts from a fresh
        // setupAvailability.
        binding.listviewLocations.root.adapter = null
        binding.listviewLocations.root.onItemClickListener = null

        binding.listviewLinks.root.adapter = null
        binding.listviewLinks.root.onItemClickListener = null

        mImageAdapter = null
        mLocationsAdapter = null
        mLinkAdapter = null
        mDealReviewsAdapter = null

        mArrangementAdapter = null

        mHotelDateRangeAvailabilityResource = null

        mSelectedAdditionalAmount = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Hands the deal to the base class helper putExtra under the key "deal";
        // super.onSaveInstanceState is not called here.
        putExtra("deal", mDeal)
    }

    /**
     * Runs after onCreateView, so binding and mLocationsAdapter already exist when setupDataToView
     * fills them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDataToView()
    }

    private fun setOnScrollNoAvailabilityAlert() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (abs(scrollY - oldScrollY) < 2) {
                val scrollBounds = Rect()
                binding.scrollView.getHitRect(scrollBounds)
                // getLocalVisibleRect is true when any part of the availability view is visible on
                // screen.
                if (binding.arrangementAvailabilityView != null && binding.arrangementAvailabilityView.getLocalVisibleRect(scrollBounds)) {
                    activity?.let {
                        noAvailabilityAlert?.show(it)
                        // Cleared right after showing, so the alert appears at most once per
                        // assignment.
                        noAvailabilityAlert = null
                    }
                }
            }
        })
    }

    private fun scrollToMoreInfoIfNeeded() {
        // The flag is reset before scrolling, so the jump happens only on the first view creation
        // after it was set.
        if (getPrefBoolean("should_scroll_to_more_info")) {
            setPrefBoolean("should_scroll_to_more_info", false)
            if (binding.llSectionMoreDetails != null) {
                val parent = binding.llSectionMoreDetails.parent

                if (parent != null) {
                    // Asking the parent to focus the section makes the enclosing scroll view bring
                    // it into view.
                    parent.requestChildFocus(binding.llSectionMoreDetails, binding.llSectionMoreDetails)
                }
            }
        }
    }

    private fun setupDealImagePager() {
        // Images, discount percentage from deal.saved and the tag label are configured in one
        // chain. The label takes the new-today flag and whether the deal is not for sale.
        mDeal?.let { deal ->
            binding.imageViewPager.setImages(deal.images)
                    .setDiscount(deal.saved.toFloat())
                    .setTagLabel(deal.isNewToday, !deal.isForSale)
                    .setCallback {
                        // Tapping an image opens the gallery on the hosting HotelDealActivity.
                        val dealActivity: HotelDealActivity? = activity as HotelDealActivity?
                        dealActivity?.openImageGallery()
                    }
        }
    }

    private fun updateBuyButtonPrice() {
        // Only a HotelDealActivity host has a buy button. DealPriceMapper chooses among the
        // response prices, the deal prices and currentCalendarPrice, and the caption is set only
        // once a response exists.
        if (activity is HotelDealActivity) {
            (activity as HotelDealActivity?)?.updateBuyButton(DealPriceMapper.getBuyButtonPrice(mHotelDateRangeAvailabilityResource?.prices, mDeal?.prices, currentCalendarPrice))
            mHotelDateRangeAvailabilityResource?.let {
                (activity as HotelDealActivity?)?.setBuyButtonCaption(it.button.caption)
            }
        }
    }

    /**
     * Uses the response prices when present, together with the deal prices, to fill the discount
     * label on the image pager.
     */
    private fun updateDiscountLabel() {
        DealPriceMapper.configureDiscount(
                mHotelDateRangeAvailabilityResource?.prices,
                mDeal?.prices,
                binding.imageViewPager.discountLabelTextView)
    }

    private fun updateOverviewPricingComponents() {
        updateDealPrice()
        updateDiscountLabel()
    }

    /**
     * Uses the response's dealPrices rather than prices for the current and original price fields.
     * Before any response these are null, leaving the deal prices.
     */
    private fun updateDealPrice() {
        DealPriceMapper.configurePrices(
                mHotelDateRangeAvailabilityResource?.dealPrices,
                mDeal?.prices,
                binding.priceSection.llPriceWrapper.tvCurrentPrice,
                binding.priceSection.llPriceWrapper.tvOriginalPrice
        )
    }

    private fun setMapView(savedInstanceState: Bundle?) {
        // The MapView gets onCreate and an immediate onResume because it is created inside
        // onCreateView, after the host may already be resumed.
        binding.viewGoogleMap.onCreate(savedInstanceState)
        binding.viewGoogleMap.onResume()

        activity?.let { unwrappedActivity ->
            // Needs to call MapsInitializer before doing any CameraUpdateFactory call
            try {
                // Initialization errors are printed, and setup continues with getMapAsync.
                MapsInitializer.initialize(unwrappedActivity.applicationContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.viewGoogleMap.getMapAsync { googleMap ->
                setMapViewCallback(unwrappedActivity, googleMap)
            }
        }
    }

    /**
     * Adds a marker per company location, using the category icon when category info exists. It
     * also collects the positions as map pointers for the later bounds calculation.
     */
    private fun setMapViewCallback(unwrappedActivity: FragmentActivity, googleMap: GoogleMap) {
        if (mDeal != null && mDeal!!.hasLocations()) {

            this.googleMap = googleMap

            val centeredLocation = mDeal!!.centeredLocation
            val mapPointersResources = ArrayList<MapPointersResource>()

            for (location in mDeal!!.companyLocations) {
                val latLng = LatLng(location.latitude, location.longitude)

                when {
                    mDeal!!.categoryInfo != null -> this.googleMap?.addMarker(MarkerOptions().position(latLng).icon(mDeal!!.categoryInfo.getDealCategoryIcon(activity)))
                    else -> this.googleMap?.addMarker(MarkerOptions().position(latLng))
                }

                mapPointersResources.add(MapPointersResource("all", latLng))
            }

            // A missing raw style resource is logged to Crashlytics and the map keeps its default
            // style.
            try {
                activity?.let {
                    this.googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                            it,
                            R.raw.sd_map
                    ))
                }
            } catch (e: Resources.NotFoundException) {
                e.message?.let {
                    FirebaseCrashlytics.getInstance().log(it)
                }
            }

            // Zoom controls, compass, location button and toolbar are off, while all gestures are
            // on.
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.setScrollGesturesEnabled(true)
            googleMap.uiSettings.setCompassEnabled(false)
            googleMap.uiSettings.setAllGesturesEnabled(true)
            googleMap.uiSettings.setMyLocationButtonEnabled(false)
            googleMap.uiSettings.setMapToolbarEnabled(false)

            // Bounds are computed only after the map has loaded:
            // CameraUpdateFactory.newLatLngBounds with padding needs a map that has been laid out.
            googleMap.setOnMapLoadedCallback {
                setMapViewLoadedCallback(mapPointersResources, centeredLocation, unwrappedActivity, this, mDeal!!)
            }
        }
    }

    /**
     * The bounds include every location and the deal's centered location, so the centered point is
     * always in view.
     */
    private fun setMapViewLoadedCallback(mapPointersResources: ArrayList<MapPointersResource>, centeredLocation: Location, unwrappedActivity: FragmentActivity, fragment: HotelDealDetailsFragment, dealResource: DealResource) {
        val builder = LatLngBounds.Builder()

        for (mapPointer in mapPointersResources) {
            builder.include(LatLng(mapPointer.getLatitude(), mapPointer.getLongitude()))
        }

        builder.include(LatLng(centeredLocation.latitude, centeredLocation.longitude))

        val latLngBounds = builder.build()

        if (unwrappedActivity.resources != null) {
            // With more than one location the camera fits the bounds with 16 dp padding over 100
            // ms. With one location it centers on defaultLocation at zoom 12.
            if (mapPointersResources.size > 1) {
                val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, Utils.dp2px(unwrappedActivity, 16))
                fragment.googleMap?.animateCamera(cu, 100, null)
            } else {
                val target = CameraPosition.Builder()
                        .target(dealResource.defaultLocation)
                        .zoom(12f)
                        .build()
                fragment.googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(target))
            }
        }
    }

    /**
     * Each tap shows three more locations. With 10 locations and 3 shown: 10 > 6 shows 6, then 10
     * > 9 shows 9, then 10 > 12 fails, so all 10 are shown and the button is hidden.
     */
    private fun onMoreLocationsClicked() {
        mDeal?.let {
            mLocationsAdapter?.let {locationsAdapter ->
            if (mDeal!!.companyLocations.size > locationsAdapter.getCount() + 3) {
                locationsAdapter.setItems(ArrayList(mDeal!!.companyLocations.subList(0, locationsAdapter.getCount() + 3)))} else {

                        locationsAdapter.setItems(mDeal!!.companyLocations)
                        binding.btnMoreLocations.root.visibility = View.GONE
                    }
                }
            }
        }

    private fun loadMoreDeals() {
        // Leaves this screen for the deals overview with no extra filter.
        Navigate.goToDeals(activity as AppCompatActivity?, null)
    }

    fun unselectCalendar() {
        // Lets the host clear the calendar selection through the calendar adapter.
        calendarAdapter?.unselect()
    }

    /**
     * Both lists share this handler and are told apart by the type of their adapter.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val listView = parent as ListView

        if (listView.adapter is LocationItemsAdapter) {
            val item = mLocationsAdapter?.getItem(position)
            // Opens the location's directions URI with ACTION_VIEW, so any app that handles that
            // URI can show it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item?.directions)))
        } else if (listView.adapter is LinkItemsAdapter) {
            var item = mLinkAdapter?.getItem(position)
            when (item?.action) {
                LinkResource.Action.COMPANY -> {
                    Navigate.goToCompanyDetails(activity as AppCompatActivity?, item.link)
                }
                LinkResource.Action.WEBSITE -> {
                    Navigate.web(activity as AppCompatActivity?, item.link)
                }
                LinkResource.Action.SHARE -> {
                    // The share entry carries an empty link, so the intent is built from the deal:
                    // title as subject, site link as text. The chooser is titled with the link
                    // label.
                    val intent = Intent(android.content.Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, mDeal?.title)
                    intent.putExtra(Intent.EXTRA_TEXT, mDeal?.siteLink)
                    startActivity(Intent.createChooser(intent, item.title))
                }
                LinkResource.Action.REVIEWS -> {
                    // Posted on the bus so a subscriber elsewhere can react to the reviews choice.
                    BusProvider.getInstance().post(ReviewsSelectedEvent())
                }
                else -> {}
            }
        }
    }

    /**
     * Received only while registered, between onResume and onPause. It scrolls to the more-details
     * section the same way as scrollToMoreInfoIfNeeded.
     */
    @Subscribe
    fun onDealMoreInfoEvent(event: DealMoreInfoEvent) {
        val parent = binding.llSectionMoreDetails.parent

        if (parent != null) {
            parent.requestChildFocus(binding.llSectionMoreDetails, binding.llSectionMoreDetails)
        }
    }

    private fun onReviewsLoadedEvent(numberOfItems: Int) {
        val stars = binding.overviewSection.ratingbar.progressDrawable as LayerDrawable
        context?.let {
            // All three layers of the rating bar drawable are tinted the same yellow.
            stars.getDrawable(0).setColorFilter(ContextCompat.getColor(it, R.color.textYellow), PorterDuff.Mode.SRC_ATOP)
            stars.getDrawable(1).setColorFilter(ContextCompat.getColor(it, R.color.textYellow), PorterDuff.Mode.SRC_ATOP)
            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(it, R.color.textYellow), PorterDuff.Mode.SRC_ATOP)
        }

        binding.btnMoreReviews.root.setOnClickListener {
            // Increments the page first, so updateReviewsSection requests the next page; the
            // observer accepts only a response for this page.
            page++
            updateReviewsSection()
        }

        if (numberOfItems == 0) {
            binding.llSectionReviews.visibility = View.GONE
            binding.btnMoreReviews.root.visibility = View.GONE
        } else {
            binding.llSectionReviews.visibility = View.VISIBLE
            binding.btnMoreReviews.root.visibility = View.VISIBLE
            binding.overviewSection.ratingbar.rating = if (mDeal != null && mDeal!!.reviewStats != null) mDeal!!.reviewStats.getAverageStars() else 0f

            mDeal?.let {
                // The average is shown with one decimal and a comma. For example, 7.26 formats to
                // "7.3" (any locale comma is first turned into a dot), then becomes "7,3", while
                // exactly 10.0 becomes "10.0" and then "10,0".
                val averageString = if (it.reviewStats.average == 10.0) {
                    it.reviewStats.average.roundToInt().toDouble().toString()
                } else {
                    String.format("%.1f", it.reviewStats.average).replace(",", ".") // Round to one decimal
                }

                binding.overviewSection.txtAverageRating.setText(averageString.replace(".",","))
                binding.overviewSection.txtRatingAmount.setText(it.reviewStats.totalText)

                // The rating count wrapper is hidden when the stats say the total should not be
                // shown.
                if (!it.reviewStats.showTotal()) {
                    binding.overviewSection.ratingAmountWrapper.visibility = View.GONE
                }
            }

            // Requests the first page of reviews now that the section is visible.
            updateReviewsSection()
        }
    }

    private fun setupDataToView() {
        val unwrappedActivity = activity as AppCompatActivity?
        if (unwrappedActivity != null && !unwrappedActivity.isFinishing && mDeal != null) {
            setupDealInfo()
            setupHighlights()
            setupTerms()

            // Sets the sold text again with the one-argument getFilteredTranslation; the
            // visibility chosen in setupDealInfo is left as is.
            binding.priceSection.tvPriceAmountSold.text = Html.fromHtml(getFilteredTranslation(mDeal?.soldText))

            setupDealReviews()
            loadMoreDetailsIfNeeded()
            setupLocations()
        }
    }

    private fun setupLocations() {
        if (mDeal != null && mDeal!!.hasLocations()) {
            // Shows at most three locations at first; for example, 5 locations show 3 and reveal
            // the more button, which onMoreLocationsClicked then extends.
            if (mDeal!!.companyLocations.size > 3) {
                mLocationsAdapter?.setItems(ArrayList(mDeal!!.companyLocations.subList(0, 3)))
                binding.btnMoreLocations.root.visibility = View.VISIBLE
            } else {
                mLocationsAdapter?.setItems(mDeal!!.companyLocations)
            }
        }
    }

    private fun setupDealInfo() {
        binding.titleSection.root.text = mDeal?.title
        binding.dealInfoSection.tvInShortTitle.text = getTranslation("12133.App_DealDetailsInShortTitle")
        binding.dealInfoSection.tvDealInfo.text = mDeal?.name
        updateDealPrice()

        // Soon-online deals hide the sold text but keep its space.
        if (mDeal?.soonOnline == true) {
            binding.priceSection.tvPriceAmountSold.visibility = View.INVISIBLE
        } else {
            binding.priceSection.tvPriceAmountSold.text = Html.fromHtml(getFilteredTranslation(mDeal?.soldText ?: "", null))
        }

        binding.companyInfoSection.llCompanyNameRating.tvCompanyName.text = mDeal?.companyName
        binding.companyInfoSection.llCompanyCityDistance.tvCompanyCity.text = mDeal?.location

        // Original price visibility
        if (mDeal?.saved == 0.0f) {
            binding.priceSection.llPriceWrapper.tvOriginalPrice.visibility = View.GONE
        }

        // Rating
        binding.companyInfoSection.llCompanyNameRating.tvCompanyRating.visibility = if (mDeal?.reviewStats?.mustShowAverage() == true) View.VISIBLE else View.GONE
        binding.companyInfoSection.llCompanyNameRating.tvCompanyRating.text = "${mDeal?.reviewStats?.average}"

        // Travel distance
        binding.companyInfoSection.llCompanyCityDistance.tvCompanyTravelDistance.visibility = if (mDeal?.showTravelDistance() == true) View.VISIBLE else View.GONE
        binding.companyInfoSection.llCompanyCityDistance.tvCompanyTravelDistance.text = mDeal?.travelDistance?.duration
    }

    private fun setupHighlights() {
        activity?.let {
            // getHighlights needs the activity; a null result hides both the title and the text.
            val highlights = mDeal?.getHighlights(it)

            if (highlights != null) {
                binding.tvSectionHighlightsTitle.root.visible()
                binding.htmlHighlightItems.root.visible()

                binding.tvSectionHighlightsTitle.root.text = getTranslation("3903.App_headerHighlights")
                binding.htmlHighlightItems.root.text = highlights
                // LinkMovementMethod makes links in the highlight text clickable.
                binding.htmlHighlightItems.root.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.tvSectionHighlightsTitle.root.gone()
                binding.htmlHighlightItems.root.gone()
            }
        }
    }

    private fun setupTerms() {
        activity?.let {
            val terms = mDeal?.getTerms(it)

            if (terms != null) {
                binding.tvSectionTermsTitle.root.visible()
                binding.htmlTermsItems.root.visible()

                binding.tvSectionTermsTitle.root.text = getTranslation("3904.App_headerTheFinePrint")
                binding.htmlTermsItems.root.text = terms
                // Same as the highlights: links in the terms become clickable.
                binding.htmlTermsItems.root.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.tvSectionTermsTitle.root.gone()
                binding.htmlTermsItems.root.gone()
            }
        }
    }

    private fun setupDealReviews() {
        // Visibility depends only on whether the deal has review stats; onReviewsLoadedEvent may
        // later change it again based on the total count.
        val shouldShowDealReviews = mDeal?.reviewStats?.hasReviewStats() == true

        if (shouldShowDealReviews) {
            binding.llSectionReviews.visibility = View.VISIBLE
        } else {
            binding.llSectionReviews.visibility = View.GONE
        }
    }

    private fun loadMoreDetailsIfNeeded() {
        mDeal?.let {
            if (it.hasMoreDetails()) {
                binding.llSectionMoreDetails.visibility = View.VISIBLE
                binding.tvSectionMoreDetailsTitle.root.text = getTranslation("3987.App_headerMoreAboutThisDeal")
                // The description is styled by Utils.htmlStyling and loaded as UTF-8 HTML with no
                // base URL. Scroll container and nested scrolling are turned off so the outer
                // scroll view handles scrolling.
                binding.htmlMoreDetails.loadDataWithBaseURL(null, Utils.htmlStyling(it.description), "text/html", "UTF-8", null)
                binding.htmlMoreDetails.setScrollContainer(false)
                binding.htmlMoreDetails.isNestedScrollingEnabled = false
            } else {
                binding.llSectionMoreDetails.visibility = View.GONE
            }
        }
    }

    private fun updateReviewsSection() {
        // The adapter and list are set up once, on the first call; later calls only request
        // another page.
        if (mDealReviewsAdapter == null) {
            mDealReviewsAdapter = DealReviewsAdapter(activity, mDeal?.companyName)

            binding.listReviews.root.layoutManager = LinearLayoutManager(activity)
            binding.listReviews.root.setHasFixedSize(true)
            binding.listReviews.root.isNestedScrollingEnabled = false
            binding.listReviews.root.adapter = mDealReviewsAdapter
        }

        mDeal?.let {
            if (it.reviewStats.hasReviewStats()) {
                // Requests the company's reviews for the current page, only when the deal has
                // review stats; results arrive through the observer from observeReviews.
                viewModel?.getReviews(it.companyResource.unique, page)
            }
        }
    }

    private fun subscribeToDealViewModel() {
        // Scoped to the activity, so the host and other fragments of the same activity share this
        // view model and its reviews LiveData.
        viewModel = requireActivity().let {
            ViewModelProvider(it).get(DealViewModel::class.java)
        }
    }

    private fun observeReviews() {
        mDeal?.let {
            // Observes only when the deal has ratings. The observer is tied to viewLifecycleOwner,
            // so it stops with the view.
            if (it.reviewStats.getTotalRatings() > 0) {
                viewModel?.reviews?.observe(viewLifecycleOwner, Observer { companyReviewResource ->
                    val allowMoreReviews = companyReviewResource.allowMoreReviews()
                    // A page is added only when it matches the requested page and differs from
                    // what is already collected. This keeps LiveData from adding the same page
                    // twice when it re-delivers its last value.
                    val checkIsNewPage: Boolean = companyReviewResource.page == page && companyReviewResource.reviews != mReviews
                    val checkIsLastPage: Boolean = companyReviewResource.page == companyReviewResource.pageCount

                    if (allowMoreReviews) {
                        if (checkIsNewPage) {
                            mReviews.addAll(companyReviewResource.reviews)

                            // The adapter receives the whole accumulated list, not just the new
                            // page.
                            mDealReviewsAdapter?.addContent(mReviews)
                        }

                        // On the last page (page == pageCount) there is nothing more to load, so
                        // the button is hidden.
                        if (checkIsLastPage) {
                            binding.btnMoreReviews.root.visibility = View.GONE
                        }
                    } else {
                        // When the response disallows more reviews, the button is hidden whatever
                        // the page.
                        binding.btnMoreReviews.root.visibility = View.GONE
                    }
                })
            }
        }
    }

    fun focusOnAvailability() {
        focusOnSection(binding.arrangementAvailabilityView)
    }

    fun focusOnArrangements() {
        focusOnSection(binding.dealArrangementsView)
    }

    private fun focusOnSection(view: View?) {
        if (view != null) {
            // The target is the card view's top + header height + section top. For example, 300 +
            // 650 + 1200 scrolls to y = 2150.
            val multiDealCardsViewYPos: Int = binding.multiDealCardsView.top
            val rlTopViewYPos: Int = binding.rlTopView.height
            val arrangementAvaliabilityViewYPos: Int = view.top

            val y: Int = multiDealCardsViewYPos + rlTopViewYPos + arrangementAvaliabilityViewYPos
            binding.scrollView.smoothScrollTo(0, y)
        }
    }

    /**
     * Starts false and changes only on actual visibility changes; onResume reads it before posting
     * ShowBuyButtonEvent.
     */
    private var isKeyboardVisible = false

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super<KeyboardListener>.onKeyboardVisibilityChanged(visible)
        // Repeated reports of the same state are ignored. Closing the keyboard clears focus and
        // shows the buy button, and opening it hides the button.
        if (isKeyboardVisible != visible) {
            isKeyboardVisible = visible
            if (!visible) {
                clearAllFocus()

                if (activity is HotelDealActivity) {
                    val dealActivity: HotelDealActivity? = activity as HotelDealActivity?
                    dealActivity?.showBuyButton()
                }
            } else {
                if (activity is HotelDealActivity) {
                    val dealActivity: HotelDealActivity? = activity as HotelDealActivity?
                    dealActivity?.hideBuyButton()
                }
            }
        }
    }

    override fun clearAllFocus() {
        super<KeyboardListener>.clearAllFocus()
        // Besides the base focus clearing, dismisses the location search results in the multi-deal
        // cards view.
        binding.multiDealCardsView.clearLocationResults()
    }

    override fun getKeyboardListenerContext(): Activity? {
        return activity
    }

    /**
     * The first request sends no arrangement and uses the initial amount, additional amount and
     * calendar value, if any. Both views show their loading state until a response arrives; a
     * failure ends it and shows the error.
     */
    private fun setupAvailability() {
        mDeal?.let { deal ->
            binding.arrangementAvailabilityView.fragmentManager = activity?.supportFragmentManager
            binding.arrangementAvailabilityView.showHotelInitialLoadingState()
            binding.dealArrangementsView.showLoader()

            DealRepository.getInstance().getHotelDateRangeAvailability(
                    deal.unique,
                    amount = initialAvailabilityParams?.amount,
                    additionalAmount = initialAvailabilityParams?.additionalAmount,
                    arrangementUnique = null,
                    selectedValue = initialAvailabilityParams?.calendarSelectedValue,
                    callback = object : RepositoryCallback<HotelDateRangeAvailabilityResource, APIError> {
                        override fun onResponse(response: HotelDateRangeAvailabilityResource) {
                            mHotelDateRangeAvailabilityResource = response
                            // With exactly one arrangement it is preselected in the configuration,
                            // since the user has nothing to choose.
                            response.arrangements?.let { arrangements ->
                                if (arrangements.size == 1) {
                                    mConfiguration?.setSelectedArrangementUnique(arrangements[0].unique)
                                }
                            }
                            // Wires the views with the first response and its callbacks; the
                            // loading states end inside the views' own update and setup.
                            updateArrangements(response, deal)
                        }

                        override fun onFailure(error: APIError) {
                            // On failure both loading states and the progress bar are ended before
                            // the error dialog, so the screen isn't left loading.
                            binding.arrangementAvailabilityView.hideInitialLoadingState()
                            binding.dealArrangementsView.hideLoader()
                            binding.progressBar.gone()
                            Utils.showErrorDialog(context, error)
                        }
                    }
            )
        }
    }

    /**
     * Public so the host can refresh both views from a response. The arrangements view gets the
     * select and deselect callbacks, and the availability view gets the remaining lambdas plus the
     * initial calendar params. Prices are repainted and the progress bar hidden afterwards.
     */
    fun updateArrangements(availabilityResource: HotelDateRangeAvailabilityResource, deal: DealResource) {
        binding.dealArrangementsView.update(
                availabilityResource,
                didSelectArrangement,
                didDeselectArrangement
        )

        binding.arrangementAvailabilityView.setup(
                availabilityResource,
                initialCalendarParams,
                deal.isForSale,
                didChangeAmount,
                didChangeAdditionalAmount,
                didSelectCalendarValue,
                didDeselectCalendarValue,
                didChangeCalendarSummary,
                didChangeBookButtonPrice,
                needsToSelectArrangement,
                showSelectDealAlert,
                didSelectDateRangeInputView,
                showLoader,
                hideLoader
        )

        updateOverviewPricingComponents()

        binding.progressBar.gone()
    }

    private fun reloadAvailability(reloadCalendar: Boolean = true, completion: (() -> Unit)? = null, calendarCompletion: (() -> Unit)? = null) {
        mDeal?.let { deal ->
            binding.progressBar.visible()

            // With several arrangements the user's selection is sent, which may be null. Otherwise
            // the first arrangement of the last response is used, so a single-arrangement deal
            // always sends its own unique.
            val arrangement = if (hasMultipleArrangements) {
                binding.dealArrangementsView.selectedArrangementUnique
            } else {
                mHotelDateRangeAvailabilityResource?.arrangements?.first()?.unique
            }

            // Amount, additional amount and calendar value come from the availability view's
            // current state, not from the initial params.
            DealRepository.getInstance().getHotelDateRangeAvailability(
                    deal.unique,
                    amount = binding.arrangementAvailabilityView.selectedAmount,
                    additionalAmount = binding.arrangementAvailabilityView.additionalAmount,
                    arrangementUnique = arrangement,
                    selectedValue = binding.arrangementAvailabilityView.selectedCalendarValue,
                    callback = object : RepositoryCallback<HotelDateRangeAvailabilityResource, APIError> {
                        override fun onResponse(response: HotelDateRangeAvailabilityResource) {
                            // Stored before the views update, so callbacks fired during the
                            // updates already see the new response.
                            mHotelDateRangeAvailabilityResource = response

                            binding.dealArrangementsView.update(
                                    response,
                                    didSelectArrangement,
                                    didDeselectArrangement
                            )

                            binding.progressBar.gone()

                            // reloadCalendar is passed through, and calendarCompletion runs when
                            // the availability view calls back.
                            binding.arrangementAvailabilityView.update(response, reloadCalendar, { calendarCompletion?.invoke() })

                            // completion runs right after the update call returns, independent of
                            // when the view invokes calendarCompletion.
                            completion?.let { it() }

                            updateOverviewPricingComponents()
                        }

                        // A failed reload only hides the progress bar and keeps the previous
                        // response and selection.
                        override fun onFailure(error: APIError) {
                            binding.progressBar.gone()
                        }
                    }
            )
        }
    }

    /**
     * False without a calendar value, for a date range without an end date, or with several
     * arrangements and none selected. For example, a range with a start and no till returns false.
     */
    fun canBuyDeal(): Boolean {
        val selectedCalendarValue = binding.arrangementAvailabilityView.selectedCalendarValue

        selectedCalendarValue?.let {
            if (selectedCalendarValue is SDCalendarSelectedValue.DateRange) {
                if (selectedCalendarValue.till == null) {
                    return false
                }
            }

            if (hasMultipleArrangements) {
                if (binding.dealArrangementsView.selectedArrangementUnique == null) {
                    return false
                }
            }

            return true
        }

        return false
    }

    private val hasMultipleArrangements: Boolean
        get() = (mHotelDateRangeAvailabilityResource?.arrangements?.size ?: 0) > 1

    /**
     * A single button dismisses the deal's own alert; nothing else happens.
     */
    private fun showDealAlert(alert: Alert) {
        context?.let {
            AlertDialog.Builder(it, R.style.AppTheme_Dialog)
                .setTitle(alert.title)
                .setMessage(alert.message)
                .setPositiveButton(alert.positiveButtonTitle) { dialog, _ ->
                    dialog?.dismiss()
                }
                .create().show()
        }
    }

    /**
     * Checks run in order, and the first failing one stops the purchase after scrolling to what is
     * missing: deal alert, for sale, arrangement, calendar value, slot, arrangement option,
     * amount, login. Then startCart is called.
     */
    fun buyDeal() {
        mDeal?.let {
            // A deal with an alert is never purchased here; the alert is shown instead.
            it.alert?.let { showDealAlert(it); return }
        }

        // Only an explicit false stops the purchase; a null deal passes this check.
        if (mDeal?.isForSale == false) return

        // Defaults to the first arrangement. Without a response or arrangement list the purchase
        // stops here.
        var arrangementUnique: String = mHotelDateRangeAvailabilityResource?.arrangements?.first()?.unique ?: return

        if (hasMultipleArrangements) {
            if (binding.dealArrangementsView.selectedArrangementUnique == null) {
                focusOnArrangements()
                return
            }

            arrangementUnique = binding.dealArrangementsView.selectedArrangementUnique?: return
        }

        // Without a selected date the screen scrolls to the availability section instead of
        // buying.
        val value = binding.arrangementAvailabilityView.selectedCalendarValue ?: run {
            focusOnAvailability()
            return
        }

        mHotelDateRangeAvailabilityResource?.isTimeSensitive?.let { isTimeSensitive ->
            if (isTimeSensitive && binding.arrangementAvailabilityView.selectedSlot == null) {
                focusOnAvailability()
                return
            }
        }

        mHotelDateRangeAvailabilityResource?.hasArrangementOptions()?.let { hasArrangementOptions ->
            if (hasArrangementOptions) {
                // arrangementsOptions are provided -> needs to pick one:
                selectedArrangementOption?.let {
                    arrangementUnique = it.unique
                } ?: run {
                    // no arrangement option selected -> open dialog to pick one:
                    mHotelDateRangeAvailabilityResource?.let {
                        // Opens the option sheet and stops. Picking an option there sets
                        // selectedArrangementOption and calls buyDeal again, which then passes
                        // this check.
                        openArrangementOptionSelect(it)
                        return
                    }
                }
            }
        }

        val slot = binding.arrangementAvailabilityView.selectedSlot

        // Nothing happens when the availability view has no selected amount.
        binding.arrangementAvailabilityView.selectedAmount?.let { amount ->

            if (!LoginManager.getInstance().isLoggedIn) {
                activity?.let { unwrappedActivity ->
                    LoginActivity.launch(unwrappedActivity, false, true, 20, false)
                    return
                }
            }

            startCart(arrangementUnique, value, amount, binding.arrangementAvailabilityView.additionalAmount, slot)
        }
    }

    private fun openArrangementOptionSelect (availabilityResource: HotelDateRangeAvailabilityResource) {
        // The sheet lists the response's arrangement options for its calendar, under a translated
        // title.
        val arrangementOptionSheet = ArrangementOptionBottomSheetDialogFragment.newInstance(
            getTranslation("24188.App_arrangementOptionDrawerTitle"),
            availabilityResource.calendarUnique,
            availabilityResource.arrangementOptions
        )
        arrangementOptionSheet.clickListener = object : OnArrangementOptionClickListener {
            override fun onArrangementClick(selectedArrangementOption: ArrangementOptionResource) {
                this@HotelDealDetailsFragment.selectedArrangementOption = selectedArrangementOption
                arrangementOptionSheet.dismiss()
                buyDeal()
            }
        }
        // Shown through the parent fragment manager with no tag.
        arrangementOptionSheet.show(parentFragmentManager, null)
    }

    /**
     * The progress bar is shown first. The request uses the logged-in member, and the
     * isStartingCart flag keeps a second tap from posting another cart while one is pending.
     */
    private fun startCart(arrangementUnique: String, selectedCalendarValue: SDCalendarSelectedValue, amount: Int, additionalAmount: Int?, slot: Slot?) {
        binding.progressBar.visible()

        val member: MemberResource = LoginManager.getInstance().getMember() ?: return

        if (isStartingCart) {
            return
        }

        isStartingCart = true

        // Reservation info carries the member, arrangement, calendar value, slot value, amounts
        // and the "availability" string.
        val reservationInfoRequest = ReservationInfoRequest(
                member,
                arrangementUnique,
                selectedCalendarValue,
                slot?.value,
                amount,
                additionalAmount,
                "availability"
        )

        val cartRequest = CartRequest(member, arrangementUnique, amount, reservationInfoRequest)
        // Retrofit's enqueue is asynchronous, and on Android its callbacks run on the main thread,
        // so they can touch the views.
        val call: Call<CartResource> = RestService.getSDEndPoint().createCart(cartRequest)
        call.enqueue(object : Callback<CartResource> {
            override fun onResponse(call: Call<CartResource>, response: Response<CartResource>) {
                binding.progressBar.gone()
                isStartingCart = false
                // A response without a body (for example a non-2xx status) only ends loading; a
                // body opens PaymentActivity with the created cart.
                if (response.body() != null) {
                    this@HotelDealDetailsFragment.activity?.let {
                        PaymentActivity.launch(it, response.body()!!)
                    }
                }
            }

            override fun onFailure(call: Call<CartResource>, t: Throwable) {
                binding.progressBar.gone()
                isStartingCart = false
                // Network failures reset the flag so the user can retry, and an error dialog is
                // shown.
                Utils.showErrorDialog(context, t)
            }
        })
    }

    override fun onClicked(content: String?) { }
}
