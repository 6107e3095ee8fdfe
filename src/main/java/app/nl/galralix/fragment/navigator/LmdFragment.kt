/*
 * Drives a screen that shows deals around a location as a map child fragment with a bottom-sheet
 * drawer list over it. On the first resume while this fragment is the main activity's active view,
 * it builds the location service, the bottom sheet and the list adapter, then fetches the search
 * bar from SearchBarRepository. Applying a search bar picks the coordinates (stored in the search
 * bar, device location, or a saved city) and passes them to updateLMDList, which recentres or
 * creates the map and requests deals through RestService. Boolean flags mark trips to other
 * screens and dialogs so that the next onResume clears them instead of reloading. After a
 * configured hour, today's date is switched to tomorrow once per instance.
 */
package app.nl.galralix.fragment.navigator

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.extension.dp
import app.nl.galralix.extension.setHalfExpandedRatio
import app.nl.galralix.extension.ignoreBottomInset
import app.nl.galralix.extension.isAtTop
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.interfaces.AnimationHelper
import app.nl.galralix.interfaces.NearbyActionListener
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.interfaces.OnPermissionRequestCallback
import app.nl.galralix.listener.LocationCallBack
import app.nl.galralix.models.bundle.LmdFiltersActivityBundle
import app.nl.galralix.models.requests.searchbar.LMDSearchBarRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.searchbar.LMDSearchBar
import app.nl.galralix.modules.Animation
import app.nl.galralix.repositories.SearchBarRepository
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.spontaan.adapter.LastMinuteDineDrawerAdapter
import app.nl.galralix.spontaan.enums.DrawerListMapDealViewType
import app.nl.galralix.spontaan.models.mapDeals.LmdMapDealsResponse
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem
import app.nl.galralix.spontaan.v2Drawerlist.fragments.SpontaanDrawerListFragment
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Besides handling clicks, it passes itself as the last argument when it creates the map fragment
 * in setupInitialMapRegion, and it overrides the listener callbacks further down.
 */
class LmdFragment : SDBaseFragment(), View.OnClickListener,
    NearbyActionListener, AnimationHelper {

    companion object {
        /**
         * Passed with latestReload to Utils.shouldReload, whose code sets the unit. When that
         * check returns true, reloadSearchBar applies the fetched search bar without comparing it
         * to the current one.
         */
        private const val DEAL_LIST_RELOAD_INTERVAL = 600
    }

    private var locationService: LocationService? = null
    /**
     * These five flags are set just before opening another screen, dialog or permission request.
     * The next onResume that sees any of them clears all five and skips the routine search-bar
     * reload.
     */
    private var isSelectingCity: Boolean = false
    private var didShowLocationPermissionAlert: Boolean = false
    private var didOpenLocationSettings: Boolean = false
    private var isViewingDealDetails: Boolean = false
    private var didOpenFilters: Boolean = false
    /**
     * Only updateDateToTomorrowIfNeeded sets this, and nothing resets it, so the date moves to
     * tomorrow at most once per fragment instance.
     */
    private var didUpdateFiltersToTomorrow: Boolean = false
    /**
     * Set at the start of every loadLMDList call. While it is null, shouldReloadFromInterval
     * returns false.
     */
    private var latestReload: Date? = null

    /**
     * Reset to 2 on every initialization in onResume, then overwritten by the search bar's
     * numPeople in updateSelectedFiltersFromSearchBar.
     */
    var numberOfPersons: Int = 2
    /**
     * loadLMDList sends its request only while this is non-null. It is replaced by the search
     * bar's date and by getTomorrowDateString.
     */
    private var selectedDate: String? = ""

    /**
     * The search bar most recently applied or returned by updateSearchBarLocation. It is compared
     * against newly fetched ones and passed to the filters screen; openLMDFilters does nothing
     * while it is null.
     */
    internal var searchBar: LMDSearchBar? = null

    /**
     * Mirrors the sheet state through the callback in initBottomSheetLayout and is also set in
     * onNavigationTabSelected.
     */
    internal var currentBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * A null value means the list is not set up. initializeAdapter builds the adapter only while
     * this is null, and onDestroyView clears it so the next view gets a new one.
     */
    internal var pagedListAdapter: LastMinuteDineDrawerAdapter? = null
    /**
     * Created on the first call to setupInitialMapRegion. Later calls recentre this instance
     * instead of adding another one.
     */
    private var lmdMapFragment: SpontaanDrawerListFragment? = null

    /**
     * True from view creation until the first onResume in which this fragment is the active view.
     * It gates the one-time setup and makes updateLanguage return early.
     */
    private var mustInitialize = true

    private var topHeader: LinearLayout? = null
    private var topHeaderTitle: AppCompatTextView? = null
    private var topHeaderSubTitle: AppCompatTextView? = null
    private var emptyStateContainer: ConstraintLayout? = null
    private var emptyStateTitle: TextView? = null
    private var emptyStateMessage: TextView? = null
    private var emptyStateButton: Button? = null

    /**
     * Explicitly uses the AnimationHelper interface's default implementation of animator.
     */
    override val animator: Animation
        get() = super<AnimationHelper>.animator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment framework attaches the returned view.
        // The views cached below are read by later methods without looking them up again.
        val view = inflater.inflate(R.layout.fragment_lmd, container, false)
        topHeader = view.findViewById(R.id.item_searchbar)
        topHeaderTitle = view.findViewById(R.id.tv_topheader_title)
        topHeaderSubTitle = view.findViewById(R.id.tv_topheader_subtitle)
        emptyStateContainer = view.findViewById(R.id.empty_state_container)
        emptyStateTitle = view.findViewById(R.id.tv_empty_state_title)
        emptyStateMessage = view.findViewById(R.id.tv_empty_state_message)
        emptyStateButton = view.findViewById(R.id.btn_empty_state_action)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewMeasurement.modifyStatusBarTopMargin(requireView().findViewById<LinearLayoutCompat>(R.id.switchView))
        // The top header starts hidden after a slide-up animation. showTopHeader and hideTopHeader
        // toggle it later.
        topHeader?.apply {
            this.startAnimation(animator.slideUp)
            this.setOnClickListener(this@LmdFragment)
            this.gone()
        }
        // Forces onResume to run the setup again for this new view hierarchy.
        this.mustInitialize = true
        setupEmptyStateView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.mustInitialize = true
        // The adapter belonged to the destroyed view, so it is dropped and rebuilt by
        // initializeAdapter on the next initializing resume.
        this.pagedListAdapter = null
    }

    override fun onResume() {
        super.onResume()
        mainActivityReference?.let {
            // Setup and reloads happen only while the main activity reports this fragment as its
            // active view. The location-update resume at the end runs regardless.
            if (it.activeView is LmdFragment) {
                if (this.mustInitialize) {
                    // Each initialization creates a new LocationService bound to the current
                    // activity.
                    locationService = LocationService(activity as Activity)
                    initBottomSheetLayout()
                    initializeAdapter()
                    numberOfPersons = 2
                    initializeOnClickListeners()
                }
                // Returning from one of the flagged destinations clears all flags without
                // reloading. Only a return from the location settings retries the device location.
                if (this.isSelectingCity || this.isViewingDealDetails || this.didShowLocationPermissionAlert || this.didOpenLocationSettings || this.didOpenFilters) {
                    if (this.didOpenLocationSettings) {
                        showLoader()
                        useCurrentLocation()
                    }
                    this.isSelectingCity = false
                    this.isViewingDealDetails = false
                    this.didShowLocationPermissionAlert = false
                    this.didOpenLocationSettings = false
                    this.didOpenFilters = false
                } else if (!isMapDealCarouselVisible()) {
                    showLoader()
                    reloadSearchBar()
                }
                // Cleared after the first active resume so later resumes skip the setup block.
                this.mustInitialize = false
            }
        }
        // Runs on every resume, including when this fragment is not the active view.
        locationService?.resumeLocationUpdatesIfNeeded()
    }

    /**
     * Configures the drawer sheet with a 56dp peek height, the half-expanded ratio from the
     * extension, and bottom insets ignored. It starts half expanded, and the callback keeps
     * currentBottomSheetState in step with user drags.
     */
    private fun initBottomSheetLayout() {
        val container = requireView().findViewById<LinearLayout>(R.id.container)
        bottomSheetBehavior = BottomSheetBehavior.from(container)
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior?.peekHeight = 56.dp
            bottomSheetBehavior?.setHalfExpandedRatio()
            bottomSheetBehavior?.ignoreBottomInset()
            // With isFitToContents false, BottomSheetBehavior supports the half-expanded state
            // used below and in onNavigationTabSelected.
            bottomSheetBehavior?.isFitToContents = false

            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    currentBottomSheetState = newState
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            pagedListAdapter?.notifyDataSetChanged()
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    /**
     * Every view registered here reports to this fragment's onClick. There, only the search bar
     * header and switchView ids have a branch, which opens the filters.
     */
    private fun initializeOnClickListeners() {
        requireView().findViewById<Button>(R.id.bottomsheetBackButton)?.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.bottomsheetOkButton)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottomSheetOverlay)?.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.optionBarLocationButton)?.setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.switchView)?.setOnClickListener(this)
    }

    /**
     * Called after each list update and on tab reselection, so the drawer shows its first row.
     */
    internal fun resetDrawerHeader() {
        requireView().findViewById<RecyclerView>(R.id.drawerDealList).scrollToPosition(0)
    }

    /**
     * Closes the map fragment's image overlay through onImageCloseClicked, but only when the
     * overlay exists and is visible. It does nothing without an activity or map fragment.
     */
    private fun resetFragmentOverlayState() {
        activity?.let {
            lmdMapFragment?.let {
                if ((it.mMapOverlay != null) && it.mMapOverlay.visibility == View.VISIBLE) {
                    it.onImageCloseClicked()
                }
            }
        }
    }

    /**
     * Builds the drawer list once per view. It sets the header, creates an adapter whose deal taps
     * open the details screen with the current person count, chooses grid columns, and adds a
     * touch listener that arbitrates between list scrolling and sheet dragging. The list starts
     * empty until loadLMDList delivers data.
     */
    fun initializeAdapter() {
        if (this.pagedListAdapter == null) {
            this.setDrawerHeaderTitle()

            this.pagedListAdapter =
                LastMinuteDineDrawerAdapter(getTranslation("7637.App_nearbyDrawerListTitle"), object :
                    OnItemClickListener<Any> {
                    override fun onClick(item: Any) {
                        if (item is LmdNearbyMapDealItem) {
                            // Set before navigating, so that the resume after the details screen
                            // skips the reload.
                            isViewingDealDetails = true
                            Navigate.goToLmdDealDetailsWithUnique(
                                (activity as AppCompatActivity),
                                item.unique,
                                this@LmdFragment.numberOfPersons
                            )
                        }
                    }
                })

            val columns = calculateColumns(requireActivity())
            val dealListLayoutManager = GridLayoutManager(activity, columns)

            // On tablets, a margin decoration is added. Rows for which mustSpanFullSize is true
            // take the whole width; for example, with 3 columns, position 0 gets span 3 and a
            // normal deal gets 1.
            if (Application.isTablet()) {
                activity?.findViewById<RecyclerView>(R.id.drawerDealList)
                    ?.addItemDecoration(MarginDecoration(requireActivity(), 1))

                dealListLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (mustSpanFullSize(position)) columns else 1
                    }
                }
            }

            val list = requireView().findViewById<RecyclerView>(R.id.drawerDealList)

            list?.apply {
                layoutManager = dealListLayoutManager
                itemAnimator = DefaultItemAnimator()
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                // Keeps up to 20 off-screen item views without rebinding them.
                setItemViewCacheSize(20)
                // Remembers the current and previous touch actions so that drawerShouldCollapse
                // can recognise two-event patterns.
                addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    var currentEvent: Int? = null
                    var previousEvent: Int? = null

                    override fun onInterceptTouchEvent(
                        recyclerView: RecyclerView,
                        event: MotionEvent
                    ): Boolean {
                        // 0 = ACTION_DOWN, 1 = ACTION_UP, 2 = ACTION_MOVE, 3 = ACTION_CANCEL
                        currentEvent = event.action
                        // On the very first event, previous is set to current, so that event is
                        // compared with itself.
                        if (previousEvent == null) {
                            previousEvent = currentEvent
                        }

                        // When a collapse pattern matches, the sheet is collapsed, but false is
                        // returned so the list still receives the event.
                        if (drawerShouldCollapse(recyclerView)) {
                            bottomSheetBehavior?.let {
                                it.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            previousEvent = currentEvent
                            return false
                        }

                        // While the sheet is fully expanded and the finger moves, the parent is
                        // asked not to intercept, so the gesture scrolls the list instead of
                        // dragging the sheet.
                        if (currentEvent == MotionEvent.ACTION_MOVE && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                            previousEvent = currentEvent
                            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                            return false
                        }

                        // When the list is at its top and the sheet is already dragging, parent
                        // interception is re-enabled and the event is claimed, so the list's own
                        // scrolling stops taking the gesture.
                        if (requireView().findViewById<RecyclerView>(R.id.drawerDealList)
                                .isAtTop() && currentEvent == MotionEvent.ACTION_MOVE && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_DRAGGING) {
                            previousEvent = currentEvent
                            recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                        previousEvent = currentEvent
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

                    // Two patterns collapse the sheet, and both need the list at its top with a
                    // scroll state of 1. First: ACTION_UP right after ACTION_MOVE while the sheet
                    // is expanded. Second: ACTION_CANCEL right after ACTION_DOWN, whatever the
                    // sheet state.
                    fun drawerShouldCollapse(recyclerView: RecyclerView): Boolean {
                        if (requireView().findViewById<RecyclerView>(R.id.drawerDealList)
                                .isAtTop() && currentEvent == 1 && previousEvent == 2 && recyclerView.scrollState == 1 && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                            return true
                        } else if (requireView().findViewById<RecyclerView>(R.id.drawerDealList).isAtTop() && currentEvent == 3 && previousEvent == 0 && recyclerView.scrollState == 1) {
                            return true
                        }
                        return false
                    }
                })

                // One-shot listener: after the first layout pass it refreshes the adapter and
                // relayouts the sheet container, then unregisters itself.
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        pagedListAdapter?.notifyDataSetChanged()
                        requireView().findViewById<LinearLayout>(R.id.container)
                            ?.apply {
                                requestLayout()
                                invalidate()
                            }
                        requireView().findViewById<RecyclerView>(R.id.drawerDealList)
                            .viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

                adapter = pagedListAdapter
                // Starts with no data. updateList later submits the response.
                pagedListAdapter?.submitList(null)
            }
        }
    }

    /**
     * Three outcomes. If canUseGPS is true, it fetches a fix and either loads deals there or shows
     * the not-found dialog. If it is false while GPS is on, it asks for location permissions.
     * Otherwise it offers the location settings. Each path hides the loader before showing a
     * dialog.
     */
    private fun useCurrentLocation() {
        locationService?.apply {
            if (canUseGPS()) {
                showLoader()
                getCurrentLocation(object : LocationCallBack {
                    override fun didGetLocation(location: Location?) {
                        if (location == null) {
                            hideLoader()
                            showLocationNotFoundDialog()
                        } else {
                            updateLMDList(location.latitude, location.longitude)
                        }
                    }
                })
            } else {
                hideLoader()
                if (isGPSEnabled()) {
                    requestSystemLocationPermissions()
                } else {
                    showGPSDisabledDialog()
                }
            }
        }
    }

    /**
     * The map is positioned, or created, before the deal request is sent for the same coordinates.
     */
    internal fun updateLMDList(latitude: Double, longitude: Double) {
        setupInitialMapRegion(latitude, longitude)
        loadLMDList(latitude, longitude)
    }

    /**
     * If the map fragment exists, apply recentres it and returns it, so the run block is skipped.
     * Otherwise a new instance is built with the current date, persons, coordinates and
     * location-button margin, added under the tag "LMDMAP", and tracked once.
     * commitAllowingStateLoss lets the add happen even after state has been saved.
     */
    private fun setupInitialMapRegion(latitude: Double, longitude: Double) {
        activity?.apply {
            var fragment =
                lmdMapFragment?.apply {
                    setupInitialMapRegion(latitude, longitude)
                }

            fragment ?: run {
                fragment = SpontaanDrawerListFragment.newInstance(
                    selectedDate,
                    numberOfPersons,
                    latitude,
                    longitude,
                    viewMeasurement.calculateMyLocationButtonTopMargin(
                        requireView().findViewById<LinearLayoutCompat>(R.id.switchView)
                    ),
                    this@LmdFragment
                )
                if (fragment != null) {
                    lmdMapFragment = fragment
                    this.supportFragmentManager.beginTransaction().apply {
                        add(requireView().findViewById<FrameLayout>(R.id.lmdFragmentContainer).id, fragment!!, "LMDMAP")
                        commitAllowingStateLoss()
                    }
                    track("LastMinuteDineMap")
                }
            }
        }
    }

    internal fun updateMapLocation(latitude: Double, longitude: Double) {
        lmdMapFragment?.apply {
            updateSelectedLocation(latitude, longitude)
        }
    }

    /**
     * Records the reload time and hides any visible empty-result view. It then requests deals for
     * selectedDate and numberOfPersons at the given coordinates. The displayView string in the
     * response picks the outcome: two values fill the list, one shows the no-availability view,
     * one shows the no-deals-nearby view, and any other value changes nothing. The loader is
     * hidden on every response and on failure.
     */
    private fun loadLMDList(latitude: Double?, longitude: Double?) {
        // store latest reload time
        latestReload = Date()

        selectedDate?.let {
            requireView().findViewById<LinearLayout>(R.id.noResourceFoundView)?.apply {
                if (this.visibility == View.VISIBLE) {
                    showNoRestaurantFoundView(false)
                }
            }

            requireView().findViewById<LinearLayout>(R.id.noCityFoundMainView)?.apply {
                if (this.visibility == View.VISIBLE) {
                    showNoCityFoundView(false)
                }
            }

            val call = RestService.getSDEndPoint(latitude, longitude)?.getLmdMapDeals(it, numberOfPersons)
            call?.enqueue(object : Callback<LmdMapDealsResponse?> {
                override fun onResponse(call: Call<LmdMapDealsResponse?>, response: Response<LmdMapDealsResponse?>) {
                    // An unsuccessful response or an empty body leaves the list as it was.
                    if (response.body() != null && response.isSuccessful) {
                        val mapDealsResponse = response.body()
                        when (mapDealsResponse?.displayView) {
                            "deals_available" -> updateList(mapDealsResponse)
                            "no_deals_available" -> showNoRestaurantFoundView(true)
                            "deals_available_without_date" -> updateList(mapDealsResponse)
                            "no_deals_nearby" -> showNoCityFoundView(true)
                            else -> {
                            }
                        }
                    }
                    hideLoader()
                }

                override fun onFailure(call: Call<LmdMapDealsResponse?>, t: Throwable) {
                    hideLoader()
                }
            })
        }
    }

    /**
     * Pushes the current date and person count to the map. It does nothing until the map fragment
     * exists.
     */
    internal fun updateMapFilters() {
        lmdMapFragment?.updateSelectedFilters(selectedDate, numberOfPersons)
    }

    /**
     * Submits the response, refreshes the list, scrolls to the top, and shows the sheet container
     * again, which showNoRestaurantFoundView or showNoCityFoundView may have hidden.
     */
    private fun updateList(mapDealsResponse: LmdMapDealsResponse?) {
        pagedListAdapter?.run {
            submitList(mapDealsResponse)
            notifyDataSetChanged()
            resetDrawerHeader()
            bottomSheetBehavior?.let {
                requireView().findViewById<LinearLayout>(R.id.container).visible()
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. "Yes" opens the location settings, and
     * "no" only closes the dialog. It is not shown while the activity is finishing.
     */
    private fun showGPSDisabledDialog() {
        activity?.apply {
            if (!isFinishing) {
                val builder = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
                builder.setTitle(getTranslation("4036.App_locationDialogTitle"))
                    .setMessage(getTranslation("4337.App_enableGPSMessage"))
                    .setCancelable(false)
                    .setNegativeButton(getTranslation("4339.App_noButton"), null)
                    .setPositiveButton(getTranslation("4338.App_yesButton"),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                openLocationSettings()
                            }
                        })
                val alert: AlertDialog = builder.create()
                alert.show()
            }
        }
    }

    /**
     * The flag makes onResume retry the location on return, and the result callback retries it as
     * well.
     */
    private fun openLocationSettings() {
        didOpenLocationSettings = true
        launchLocationSourceSettingsActivity(object : OnActivityResult {
            override fun onResult(activityResult: ActivityResult) {
                showLoader()
                useCurrentLocation()
            }
        })
    }

    /**
     * Passing true collapses the sheet, hides its container and shows the no-availability view;
     * passing false expands the sheet, shows the container and hides the view. The texts are set
     * again on every call. The sheet part runs only once bottomSheetBehavior exists.
     */
    private fun showNoRestaurantFoundView(state: Boolean) {
        bottomSheetBehavior?.let {
            it.state = if (state) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED
            requireView().findViewById<LinearLayout>(R.id.container)?.visibility =
                if (state) View.GONE else View.VISIBLE
        }
            hideLoader()
        requireView().findViewById<TextView>(R.id.noResourceFoundTitle)?.text = getTranslation("8695.App_LmdDrawerListNoAvailabilityTitle")
        requireView().findViewById<TextView>(R.id.noResourceFoundDescription)?.text = getTranslation("8696.App_LmdDrawerListNoAvailabilityMessage")
        requireView().findViewById<Button>(R.id.noResourceFoundButton)?.text = getTranslation("8697.App_LmdDrawerListNoAvailabilityButton")
        requireView().findViewById<LinearLayout>(R.id.noResourceFoundView)?.apply {
            if (state) visible() else gone()
        }
    }

    /**
     * Works like showNoRestaurantFoundView, but for the no-deals-nearby view and its texts.
     */
    private fun showNoCityFoundView(state: Boolean) {
        bottomSheetBehavior?.let {
            it.state = if (state) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED
            requireView().findViewById<LinearLayout>(R.id.container)?.visibility =
                if (state) View.GONE else View.VISIBLE

        }
        hideLoader()
        requireView().findViewById<TextView>(R.id.no_city_found_title)?.text = getTranslation("8698.App_LmdDrawerlistNoDealsTitle")
        requireView().findViewById<TextView>(R.id.noCityFoundDescription)?.text = getTranslation("8699.App_LmdDrawerlistNoDealsMessage")
        requireView().findViewById<Button>(R.id.noCityFoundButton)?.text = getTranslation("8700.App_LmdDrawerListNoDealsFollow")
        requireView().findViewById<LinearLayout>(R.id.noCityFoundMainView)?.apply {
            if (state) visible() else gone()
        }
    }

    /**
     * Cannot be dismissed by tapping outside. The back button closes it, and the positive button
     * opens the filters screen, which does nothing while searchBar is null.
     */
    internal fun showLocationNotFoundDialog() {
        activity?.apply {
            if (!isFinishing) {
                val alert: AlertDialog = AlertDialog.Builder(
                    requireActivity(),
                    R.style.AppTheme_Dialog
                )
                    .setTitle(getTranslation("6453.App_locationNotFoundAlertTitle"))
                    .setMessage(getTranslation("6454.App_locationNotFoundAlertMessage"))
                    .setNegativeButton(
                        getTranslation("3922.App_dialogButtonBack"),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    )
                    .setPositiveButton(getTranslation("6455.App_locationNotFoundAlertSearchButtonTitle"),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                openLMDFilters()
                            }
                        })
                    .setCancelable(false)
                    .create()

                alert.show()
            }
        }
    }

    /**
     * Shows the drawer title in the current language, and makes a tap on the drawer header expand
     * the sheet fully. It runs on adapter creation and on language change.
     */
    private fun setDrawerHeaderTitle() {
        requireView().findViewById<TextView>(R.id.drawerTitle)?.run {
            visible()
            text = getTranslation("7637.App_nearbyDrawerListTitle")
        }

        requireView().findViewById<LinearLayout>(R.id.drawerHeaderView)?.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bottomSheetBehavior?.let {
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

            })
        }
    }

    /**
     * The first row and any row whose first item is a week header span all columns. The adapter's
     * dataList is indexed by adapter position, and each entry is a list of items.
     */
    private fun mustSpanFullSize(position: Int): Boolean {
        if (position == 0) {
            return true
        }

        this.pagedListAdapter?.let {
            if (!it.dataList.isNullOrEmpty() && it.dataList[position].isNotEmpty() && it.dataList[position][0].viewType == DrawerListMapDealViewType.AVAILABLE_ON_WEEK_HEADER) {
                return true
            }
        }

        return false
    }

    /**
     * Returns false until the map fragment has been created.
     */
    private fun isMapDealCarouselVisible(): Boolean {
        lmdMapFragment?.let {
            return it.isMapDealCarouselVisible()
        }

        return false
    }

    /**
     * The flag keeps the resume after the permission prompt from reloading. If permission is
     * granted, the location is retried; if it is denied, the GPS settings dialog is offered.
     */
    private fun requestSystemLocationPermissions() {
        this.didShowLocationPermissionAlert = true
        requestPermission(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), object : OnPermissionRequestCallback {
                override fun onPermissionGranted() {
                    showLoader()
                    useCurrentLocation()
                }

                override fun onPermissionDenied() {
                    showGPSDisabledDialog()
                }
            }
        )
    }

    /**
     * A forced reload, or one after the interval has elapsed, applies the fetched search bar
     * unconditionally and with no distance check. Otherwise it applies it only if it differs from
     * the current one, and then with the distance check.
     */
    private fun reloadSearchBar(forced: Boolean = false) {
        getSearchBar { newSearchBar ->
            when {
                forced || this.shouldReloadFromInterval() ->
                    this.applySearchBar(newSearchBar)
                else ->
                    this.applySearchBarIfNeeded(newSearchBar)
            }
        }
    }

    /**
     * Returns false before the first deal load, so only forced or changed search bars are applied
     * until then.
     */
    private fun shouldReloadFromInterval(): Boolean {
        latestReload?.let { date ->
            return Utils.shouldReload(date, DEAL_LIST_RELOAD_INTERVAL)
        }
        return false
    }

    /**
     * Returns true when there is no previous search bar, so the first fetched one is always
     * applied.
     */
    private fun shouldApplySearchBar(newSearchBar: LMDSearchBar): Boolean {
        searchBar?.let { oldSearchBar ->
            return oldSearchBar.shouldUpdateComparedTo(newSearchBar)
        }
        return true
    }

    private fun applySearchBarIfNeeded(newSearchBar: LMDSearchBar) {
        if (!this.shouldApplySearchBar(newSearchBar)) return

        this.applySearchBar(newSearchBar, true)
    }

    /**
     * Stores the new search bar and syncs the filters from it. When it has a location with valid
     * coordinates, those coordinates are used; otherwise the device location is used. The distance
     * check applies only when requested and a previous search bar existed. A null argument clears
     * searchBar and does nothing else.
     */
    private fun applySearchBar(newSearchBar: LMDSearchBar?, shouldCheckCurrentLocationDistance: Boolean = false) {
        val oldSearchBar = searchBar

        this.searchBar = newSearchBar

        updateSelectedFiltersFromSearchBar()

        newSearchBar?.let {
            if (it.hasLocation && it.hasValidCoordinates) {
                this.updateSearchBarCity(it.location)
                this.updateLMDList(it.latitude, it.longitude)
                // Runs after the list request is sent, so that request still uses the search bar's
                // own date.
                this@LmdFragment.updateDateToTomorrowIfNeeded(it)
            } else {
                this.setupCurrentLocation(it, shouldCheckCurrentLocationDistance && oldSearchBar != null)
            }

            updateSearchBarDescription(it.description)
        }
    }

    /**
     * Updates both the drawer's location title and the top header title. A null title is shown as
     * an empty string.
     */
    internal fun updateSearchBarCity(cityTitle: String?) {
        requireView().findViewById<TextView>(R.id.searchBarLocationTitle)?.run {
            text = cityTitle ?: ""
        }
        topHeaderTitle?.run {
            text = cityTitle ?: ""
        }
    }

    /**
     * The description may be null and is set as given.
     */
    private fun updateSearchBarDescription(description: String?) {
        requireView().findViewById<TextView>(R.id.searchBarLocationSubTitle)?.run {
            text = description
        }
        topHeaderSubTitle?.run {
            text = description
        }
    }

    /**
     * Filters are taken from the stored search bar, not the argument, so this relies on
     * applySearchBar having assigned searchBar first.
     */
    private fun updateSelectedFiltersFromSearchBar() {
        this.searchBar?.let {
            this.selectedDate = it.date
            this.numberOfPersons = it.numPeople
            this.updateVisualSelectedFilters()
        }
    }

    /**
     * Picker positions for the current person count and date within the search bar's option lists.
     * indexOf returns -1 when the value is not among the keys.
     */
    private var selectedPersonAmountPickerIndex: Int = 0
    private var selectedDayPickerIndex: Int = 0

    private fun updateVisualSelectedFilters() {
        this.searchBar?.let {
            // Inside map, "it" is an option, while it.numPeople refers to the search bar. For
            // example, keys [1, 2, 4] with numPeople 2 give index 1.
            selectedPersonAmountPickerIndex = it.peopleOptions.map { it.key }.indexOf(it.numPeople)

            requireView().findViewById<NumberPicker>(R.id.personAmountPicker)?.apply {
                this.value = selectedPersonAmountPickerIndex
            }

            selectedDayPickerIndex = it.dateOptions.map { it.key }.indexOf(it.date)
            requireView().findViewById<NumberPicker>(R.id.dayPicker)?.apply {
                this.value = selectedDayPickerIndex
            }
        }
    }

    /**
     * If canUseGPS is false, or no fix is returned, it falls back to the stored city. With a fix,
     * it loads deals there unless the distance check is on and the search bar reports no update is
     * needed, in which case nothing changes. It does nothing while locationService is null.
     */
    private fun setupCurrentLocation(newSearchBar: LMDSearchBar, shouldCheckCurrentLocationDistance: Boolean) {
        locationService?.let {
            if (it.canUseGPS()) {
                it.getCurrentLocation(object : LocationCallBack {
                    override fun didGetLocation(location: Location?) {
                        if (location == null) {
                            this@LmdFragment.setupFallbackCityFromDealList(newSearchBar)
                        } else if (!shouldCheckCurrentLocationDistance || newSearchBar.shouldUpdateCurrentLocation(location)) {
                            val lat = location.latitude
                            val long = location.longitude

                            this@LmdFragment.updateLMDList(lat, long)

                            newSearchBar?.let {
                                this@LmdFragment.updateSearchBarCity(it.title)
                                // Saves the device coordinates to the server without a location
                                // name. On success, the server's reply replaces searchBar.
                                this@LmdFragment.updateSearchBarLocation(null, lat, long, it.numPeople, it.date) {}
                            }

                            this@LmdFragment.updateDateToTomorrowIfNeeded(newSearchBar)
                        }
                    }
                })
            } else {
                this.setupFallbackCityFromDealList(newSearchBar)
            }
        }
    }

    /**
     * Reads the city stored under "selectedCity" and shows its header name as the title. Deals
     * load only when both coordinates are present and nonzero; the coordinates are then also saved
     * to the server. The loader is hidden in every case.
     */
    private fun setupFallbackCityFromDealList(newSearchBar: LMDSearchBar) {
        Application.getModelObject("selectedCity", CityResource::class.java)
            ?.let {
                it.headerName?.let { headerName ->
                    this@LmdFragment.updateSearchBarCity(headerName)
                }
                if (it.location != null && it.location.latitude != null && it.location.longitude != null) {
                    if (it.location.latitude != 0.0 && it.location.longitude != 0.0) {
                        val lat = it.location.latitude
                        val long = it.location.longitude
                        this@LmdFragment.updateLMDList(lat, long)

                        // By this point applySearchBar has already stored newSearchBar in
                        // searchBar, so these are the new search bar's person count and date.
                        searchBar?.let { oldSearchBar ->
                            this@LmdFragment.updateSearchBarLocation(
                                it.headerName,
                                lat,
                                long,
                                oldSearchBar.numPeople,
                                oldSearchBar.date
                            ) {}
                        }
                        this@LmdFragment.updateDateToTomorrowIfNeeded(newSearchBar)
                    }
                }
            }
        this.hideLoader()
    }

    /**
     * Shows the loader while fetching and hides it on either outcome. The callback runs only on
     * success, and a failure leaves every current value untouched.
     */
    private fun getSearchBar(callback: ((LMDSearchBar)->Unit)) {
        showLoader()
        SearchBarRepository.getLMDSearchBar(object : RepositoryCallback<LMDSearchBar, String?> {
            override fun onResponse(payload: LMDSearchBar) {
                hideLoader()
                callback(payload)
            }

            override fun onFailure(error: String?) {
                hideLoader()
            }
        })
    }

    /**
     * Sends the location, persons and date to the server. On success, the reply replaces searchBar
     * without reapplying it to the screen, and then the callback runs. Failures are ignored.
     */
    internal fun updateSearchBarLocation(location: String?, latitude: Double, longitude: Double, numPeople: Int, date: String?, callback: ((LMDSearchBar)->Unit)) {
        val request = LMDSearchBarRequest(latitude, longitude, location, numPeople, date)
        SearchBarRepository.updateLMDSearchBar(request, object : RepositoryCallback<LMDSearchBar, String?> {
            override fun onResponse(payload: LMDSearchBar) {
                this@LmdFragment.searchBar = payload
                callback(payload)
            }

            override fun onFailure(error: String?) {
            }
        })
    }

    /**
     * Always scrolls the list to its top. An expanded or collapsed sheet has the map overlay
     * closed and returns to half expanded; any other state is left alone.
     */
    override fun onNavigationTabSelected() {
        bottomSheetBehavior?.let {
            this.resetDrawerHeader()
            when (it.state) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    resetFragmentOverlayState()
                    it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    currentBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
                else -> {

                }
            }
        } ?: run {
            this.resetDrawerHeader()
        }
    }

    /**
     * The flag keeps onResume from reloading. When the filters screen returns, a forced reload
     * applies whatever search bar the server now holds.
     */
    private fun openLMDFilters() {
        this.searchBar?.let { searchBar ->
            this.didOpenFilters = true
            this.launchLmdFiltersActivity(LmdFiltersActivityBundle(searchBar), object : OnActivityResult {
                override fun onResult(activityResult: ActivityResult) {
                    reloadSearchBar(true)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_searchbar, R.id.switchView -> {
                openLMDFilters()
            }
        }
    }

    /**
     * Always returns true. Before the first setup it does nothing, because the setup in onResume
     * applies the current language anyway. Afterwards it retranslates the drawer title and forces
     * a search-bar reload.
     */
    override fun updateLanguage(): Boolean {
        if (mustInitialize) {
            return true
        }

        this.setDrawerHeaderTitle()
        this.reloadSearchBar(true)
        return true
    }

    /**
     * Runs the same permission and GPS checks as the settings return.
     */
    override fun onCurrentLocationButtonClick() {
        useCurrentLocation()
    }

    /**
     * Inverted mapping: when the option bar is visible, the overlay becomes INVISIBLE, and when it
     * is hidden, the overlay becomes VISIBLE.
     */
    override fun onOptionBarVisibility(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.optionBarOverlay).visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Closes any map overlay before moving the sheet to the requested state. It does nothing
     * before the sheet is set up.
     */
    override fun onBottomSheetBehaviourChanged(state: Int) {
        bottomSheetBehavior?.let {
            resetFragmentOverlayState()
            it.state = state
        }
    }

    /**
     * Only closes the map overlay; the sheet state is not changed.
     */
    fun hideDealList() {
        resetFragmentOverlayState()
    }

    /**
     * The visibility check keeps the slide-down from replaying on a header that is already shown.
     * switchView is hidden while the header is visible.
     */
    fun showTopHeader() {
        topHeader?.apply {
            if (visibility == View.GONE) {
                this.startAnimation(animator.slideDown)
                this.visible()
            }
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.switchView)?.apply {
            this.gone()
        }
    }

    /**
     * The reverse of showTopHeader: the header slides up only when visible, and switchView is
     * shown again.
     */
    fun hideTopHeader() {
        topHeader?.apply {
            if (visibility == View.VISIBLE) {
                this.startAnimation(animator.slideUp)
                this.gone()
            }
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.switchView)?.apply {
            this.visible()
        }
    }

    /**
     * The empty-state button opens the filters, so it has no effect while searchBar is null.
     */
    private fun setupEmptyStateView() {
        emptyStateTitle?.text = getTranslation("12004.App_SearchDataLMDEmptyStateTitle")
        emptyStateMessage?.text = getTranslation("12003.App_SearchDataLMDEmptyStateMessage")
        emptyStateButton?.apply {
            text = getTranslation("12002.App_SearchDataLMDEmptyStateButton")
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openLMDFilters()
                }
            })
        }
    }

    /**
     * Returns false unless the search bar's date is today and a nonzero switchTime setting exists.
     * Otherwise it compares the current hour with that setting. For example, with switchTime 21,
     * at 21:05 the hour is 21, so it returns true; at 20:59 the hour is 20, so it returns false.
     */
    private fun isSearchBarPastSwitchTime(searchBar: LMDSearchBar): Boolean {
        if (!searchBar.dateIsToday) {
            return false
        }

        val switchTime = Application.getSetting()?.switchTime ?: return false

        if (switchTime == 0) {
            return false
        }

        // The hour comes from the device's default time zone; the locale argument does not change
        // it.
        val currentHour = Calendar.getInstance(LocaleHandler.getInstance().locale).get(Calendar.HOUR_OF_DAY)
        return currentHour >= switchTime
    }

    /**
     * Once per instance, after the switch hour, it sets the date to tomorrow, sends it to the map,
     * and saves it on the server with the search bar's location and coordinates. It does not send
     * a new deal-list request.
     */
    private fun updateDateToTomorrowIfNeeded(searchBar: LMDSearchBar) {
        val shouldUpdateToTomorrow = this.isSearchBarPastSwitchTime(searchBar) &&
                !this.didUpdateFiltersToTomorrow

        if (!shouldUpdateToTomorrow) {
            return
        }

        this.didUpdateFiltersToTomorrow = true

        this.selectedDate = getTomorrowDateString()
        this.updateMapFilters()
        this.updateSearchBarLocation(
            searchBar.location,
            searchBar.latitude,
            searchBar.longitude,
            this.numberOfPersons,
            this.selectedDate
        ) {}
    }

    /**
     * Adds one calendar day, so month and year ends roll over; for example, the last day of a
     * month becomes the first of the next. The result is formatted as yyyy-MM-dd.
     */
    private fun getTomorrowDateString(): String {
        val calendar = Calendar.getInstance(LocaleHandler.getInstance().locale)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = calendar.time

        val formatter = SimpleDateFormat("yyyy-MM-dd", LocaleHandler.getInstance().locale)
        return formatter.format(tomorrow)
    }
}
