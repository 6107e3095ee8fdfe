/*
 * Drives the restaurant deals screen: a map fragment sits behind a draggable bottom sheet whose
 * grid list shows the deals for the current search bar (location, number of people and date). On
 * the first resume after its view is built, onResume sets up the sheet, the adapter and the click
 * listeners, then fetches the search bar from SearchBarRepository. applySearchBar stores that
 * search bar and either loads the list for its coordinates or finds a location from GPS or the
 * stored selected city. Each of those paths posts an update through updateSearchBarLocation and
 * reloads the list when the server answers. restaurantSearchBarResponse is the shared state that
 * every loader reads. Flags set before leaving for another screen tell the next onResume to skip
 * its automatic reload, and the list's scroll listener asks RestaurantDealListViewModel for
 * further pages.
 */
package app.nl.galralix.fragment.navigator

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.DealDrawerFragment
import app.nl.galralix.extension.dp
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.ignoreBottomInset
import app.nl.galralix.extension.setHalfExpandedRatio
import app.nl.galralix.extension.visible
import app.nl.galralix.features.personalization.PersonalizationReceivedForLMDEvent
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.features.restaurant.adapter.RestaurantDrawerAdapter
import app.nl.galralix.features.restaurant.model.RestaurantListItem
import app.nl.galralix.features.restaurant.viewmodel.RestaurantDealListViewModel
import app.nl.galralix.interfaces.AnimationHelper
import app.nl.galralix.interfaces.NearbyActionListener
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.interfaces.OnPermissionRequestCallback
import app.nl.galralix.interfaces.TabBarFragment
import app.nl.galralix.models.bundle.LmdFiltersActivityBundle
import app.nl.galralix.models.requests.searchbar.RestaurantSearchBarRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.WhyNotDealResource
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse
import app.nl.galralix.modules.Animation
import app.nl.galralix.repositories.SearchBarRepository
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.spontaan.fragment.RestaurantDealsMapFragment
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.SDOnItemTouchListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment passes itself to the map fragment it creates, and it overrides callbacks such as
 * onBottomSheetBehaviourChanged, onOptionBarVisibility and onCurrentLocationButtonClick. Those
 * overrides are the entry points through which other components act on this screen.
 */
class RestaurantFragment : DealDrawerFragment(),
    View.OnClickListener, NearbyActionListener, AnimationHelper,
    TabBarFragment {

    @Suppress("unused")
    companion object {
        /**
         * The number of off-screen item views the deal list keeps before it rebinds them.
         */
        private const val DefaultItemViewCacheSize = 20
        /**
         * This is 10 * 60 = 600. shouldReloadFromInterval passes it to Utils.shouldReload together
         * with latestReload, and the result decides whether reloadSearchBar applies a fetched
         * search bar outright or only when it changed.
         */
        private const val DEAL_LIST_RELOAD_INTERVAL = 10 * 60
    }

    private var emptyStateContainer: ConstraintLayout? = null
    private var emptyStateTitle: TextView? = null
    private var emptyStateMessage: TextView? = null
    private var emptyStateButton: Button? = null
    /**
     * Stays null until setupInitialMapRegion creates and adds the map. Map-related calls use safe
     * calls, so they do nothing before then.
     */
    internal var restaurantDealsMapFragment: RestaurantDealsMapFragment? = null
    /**
     * Assigned by initBottomSheetLayout during the initializing resume. Before that it is null and
     * every user goes through a safe call.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var restaurantDrawerAdapter: RestaurantDrawerAdapter? = null
    private var topHeader: LinearLayout? = null
    private var topHeaderTitle: AppCompatTextView? = null
    private var topHeaderSubTitle: AppCompatTextView? = null
    /**
     * These flags are set just before the user leaves for another activity, a dialog or system
     * settings. onResume clears all five and skips its automatic search bar reload whenever any of
     * them was set.
     */
    private var isViewingDealDetails: Boolean = false
    private var isSelectingCity: Boolean = false
    private var didOpenFilters: Boolean = false
    private var didShowLocationPermissionAlert: Boolean = false
    private var didOpenLocationSettings: Boolean = false
    /**
     * Stamped by each loadRestaurantList call that has both a context and an adapter. While it is
     * null, shouldReloadFromInterval returns false.
     */
    private var latestReload: Date? = null
    /**
     * The latest search bar from the server. applySearchBar writes it, and so does every
     * successful updateSearchBarLocation. List loading, filters, location updates and the map all
     * read it.
     */
    private var restaurantSearchBarResponse: RestaurantSearchBarResponse? = null
    /**
     * Holds the position of the response's numPeople among the peopleOptions keys, which is
     * written into personAmountPicker. It is -1 when numPeople is not one of the keys.
     */
    private var selectedPersonAmountPickerIndex = 0
    private var selectedDayPickerIndex = 0
    /**
     * Reset to 2 on each initializing resume. updateSelectedFiltersFromSearchBar then overwrites
     * it with the server's numPeople, and updateDateToTomorrowIfNeeded sends it along with the
     * date change.
     */
    var numberOfPersons: Int = 2
    /**
     * Holds either the server's date or a yyyy-MM-dd string from getTomorrowDateString.
     */
    private var selectedDate: String = ""
    /**
     * Makes the switch to tomorrow happen at most once per fragment instance. onDestroyView does
     * not reset it.
     */
    private var didUpdateFiltersToTomorrow: Boolean = false
    /**
     * The last settled sheet state as seen by the callback. The dragging handler and
     * onNavigationTabSelected branch on it, and it starts as half-expanded to match the state
     * initBottomSheetLayout applies.
     */
    private var currentBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
    /**
     * Set to true by onViewCreated and onDestroyView, then cleared by onResume once the one-time
     * setup has run. While it is true, updateLanguage does nothing.
     */
    private var mustInitialize = true
    private var locationService: LocationService? = null
    /**
     * Kept so that initializeAdapter can remove the previous touch listener before it attaches a
     * new one.
     */
    private var drawerTouchListener: SDOnItemTouchListener? = null

    private val searchBar: RestaurantSearchBarResponse.SearchBar?
        get() = restaurantSearchBarResponse?.searchBar

    /**
     * Delegates to the AnimationHelper implementation; the super<AnimationHelper> qualifier
     * selects that supertype's member.
     */
    override val animator: Animation
        get() = super<AnimationHelper>.animator

    private val personalizationViewModel: PersonalizationRecentlyVisitedViewModel by viewModels()
    private val restaurantDealListViewModel: RestaurantDealListViewModel by viewModels()

    /**
     * The location service and its permission launcher are set up once per fragment instance,
     * before requestSystemLocationPermissions can call requestPermission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationService = LocationService(requireActivity())
        locationService?.initializePermissionLauncher(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout and keeps references to the header and empty-state views. onResume
        // and initializeAdapter wire up the rest of the views later.
        val view = inflater.inflate(R.layout.fragment_lmd, container, false)

        topHeader = view?.findViewById(R.id.item_searchbar)
        topHeaderTitle = view?.findViewById(R.id.tv_topheader_title)
        topHeaderSubTitle = view?.findViewById(R.id.tv_topheader_subtitle)

        emptyStateContainer = view?.findViewById(R.id.empty_state_container)
        emptyStateTitle = view?.findViewById(R.id.tv_empty_state_title)
        emptyStateMessage = view?.findViewById(R.id.tv_empty_state_message)
        emptyStateButton = view?.findViewById(R.id.btn_empty_state_action)

        // INVISIBLE rather than GONE, so the filter icon still takes up its space in the layout.
        view?.findViewById<ImageView>(R.id.action_filter)?.visibility = View.INVISIBLE

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once per view and unregistered in onDestroyView, so Otto events only arrive
        // while a view exists.
        BusProvider.getInstance().register(this)
        viewMeasurement.modifyStatusBarTopMargin(requireView().findViewById(R.id.searchBarView))

        // The compact top header starts hidden. showTopHeader slides it in once the sheet is close
        // to fully expanded.
        topHeader?.let {
            it.startAnimation(animator.slideUp)
            it.setOnClickListener(this)
            it.gone()
        }

        // Makes the next onResume rebuild the sheet, the adapter and the listeners for this new
        // view.
        mustInitialize = true
    }

    /**
     * Runs only when a search bar is stored and both of its coordinates are present.
     * onConfigurationChanged calls it on tablets.
     */
    private fun reloadRestaurantDealList() {
        val searchBar = restaurantSearchBarResponse

        if (searchBar != null) {
            val lat = searchBar.searchBar.latitude
            val lon = searchBar.searchBar.longitude
            if (lat == null || lon == null) return
            val currentLng = lon.toDouble()
            val currentLat = lat.toDouble()

            // Setting the adapter to null makes loadRestaurantList call initializeAdapter, which
            // builds a new adapter and a new grid layout manager. The column count is therefore
            // recomputed for the new configuration.
            restaurantDrawerAdapter = null
            loadRestaurantList()
        }
    }

    /**
     * An Otto subscriber that refreshes the personalized content of the current adapter. It does
     * nothing when no adapter exists.
     */
    @Subscribe
    fun onPersonalizationReceivedForLMDEvent(event: PersonalizationReceivedForLMDEvent) {
        restaurantDrawerAdapter?.notifyPersonalizationChanged()
    }

    /**
     * Setting mustInitialize and clearing the adapter ensures that the next view gets a freshly
     * wired adapter and sheet, instead of one bound to the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
        this.mustInitialize = true
        this.restaurantDrawerAdapter = null
    }

    override fun onResume() {
        super.onResume()

        // All the setup and reload work below runs only while the main activity reports this
        // fragment as its active view. Otherwise only the location updates resume.
        val currentActiveView = getMainActivityReference()?.activeView

        if (currentActiveView is RestaurantFragment) {
            if (mustInitialize) {
                initBottomSheetLayout()
                initializeAdapter()
                numberOfPersons = 2
                initializeOnClickListeners()
            }

            // When the user comes back from a screen this fragment opened, the list is not
            // reloaded automatically. Returning from location settings is the one case that
            // triggers a current-location lookup.
            if (isSelectingCity || isViewingDealDetails || didShowLocationPermissionAlert || didOpenLocationSettings || didOpenFilters) {
                if (didOpenLocationSettings) {
                    showLoader()
                    useCurrentLocation()
                }

                isSelectingCity = false
                isViewingDealDetails = false
                didShowLocationPermissionAlert = false
                didOpenLocationSettings = false
                didOpenFilters = false
            } else if (!isMapDealCarouselVisible()) {
                showLoader()
                reloadSearchBar()
            }

            // Show the status bar overlay only while the bottom sheet is expanded
            val bottomSheetBehavior = bottomSheetBehavior
            if (bottomSheetBehavior != null && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                showStatusBarOverlay()
            } else {
                hideStatusBarOverlay()
            }

            // Cleared only inside the active-view branch. If another view was active, the setup is
            // attempted again on a later resume.
            mustInitialize = false
        }

        // Runs whether or not this fragment is the active view.
        locationService?.resumeLocationUpdatesIfNeeded()
    }

    private fun initBottomSheetLayout() {
        // Peek height is 48dp. Setting isFitToContents to false is what lets BottomSheetBehavior
        // use the half-expanded state that this screen starts in and returns to.
        bottomSheetBehavior = BottomSheetBehavior.from(view!!.findViewById<LinearLayout>(R.id.container))
        bottomSheetBehavior?.let { bsb ->
            bsb.peekHeight = 48.dp
            bsb.setHalfExpandedRatio()
            bsb.ignoreBottomInset()
            bsb.isFitToContents = false

            bsb.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                private var prevSlideOffset = 0f

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // Only the settled states update currentBottomSheetState. Settling only
                    // toggles the option bar overlay, and dragging may force a state.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            currentBottomSheetState = newState
                            resetDrawerHeader()
                        }
                        // When fully expanded, the list gets a top margin that clears the compact
                        // header, and any map overlay is closed through hideDealList.
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            currentBottomSheetState = newState
                            setDrawerDealListTopMargin(true)
                            hideDealList()
                        }
                        // Passing true makes optionBarOverlay INVISIBLE; see
                        // onOptionBarVisibility.
                        BottomSheetBehavior.STATE_SETTLING -> {
                            onOptionBarVisibility(true)
                        }
                        // If a drag starts from expanded or collapsed, the sheet is set straight
                        // to expanded. A drag from half-expanded is left to the behavior.
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            when (currentBottomSheetState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                    currentBottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                                }
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                    currentBottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        }
                        // Half-expanded scrolls the list to its top and applies the 48dp peek
                        // height again.
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            currentBottomSheetState = newState
                            resetDrawerHeader()
                            bsb.peekHeight = 48.dp
                        }
                        else -> {
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Near full expansion the compact top header replaces the search bar
                    if (slideOffset >= 0.9) {
                        val bottomSheetBehavior = bottomSheetBehavior
                        // Skipped once the sheet is already expanded, because the header was
                        // already shown while it slid upward. For example, an offset of 0.95 while
                        // settling shows the header, and an offset of 0.5 brings the search bar
                        // back.
                        if (bottomSheetBehavior == null || bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                            onOptionBarVisibility(true)
                            showTopHeader()
                        }
                    } else {
                        setDrawerDealListTopMargin(false) //Reset header margin
                        hideTopHeader()
                        requireView().findViewById<LinearLayout>(R.id.drawerHeaderView).visible()
                    }
                    prevSlideOffset = slideOffset
                }
            })

            // The sheet starts half-expanded, which matches the initial value of
            // currentBottomSheetState.
            bsb.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    /**
     * Adds the same 48.dp used for the peek height as a top margin while the sheet is expanded,
     * and sets it to 0 otherwise.
     */
    private fun setDrawerDealListTopMargin(isOpen: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (isOpen) 48.dp else 0
            }
        }
    }

    /**
     * All of these views send their clicks to onClick, which dispatches on the view id.
     */
    private fun initializeOnClickListeners() {
        requireView().findViewById<Button?>(R.id.bottomsheetBackButton)?.setOnClickListener(this)
        requireView().findViewById<Button?>(R.id.bottomsheetOkButton)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout?>(R.id.bottom_sheet_overlay)
            ?.setOnClickListener(this)
        requireView().findViewById<RelativeLayout?>(R.id.optionBarLocationButton)
            ?.setOnClickListener(this)
        requireView().findViewById<ConstraintLayout?>(R.id.searchBarView)?.setOnClickListener(this)
    }

    private fun resetDrawerHeader() {
        // Used whenever the sheet settles collapsed or half-expanded, when the tab is selected and
        // after new deals arrive, so the list always restarts at its first item.
        requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).scrollToPosition(0)
    }

    private fun resetFragmentOverlayState() {
        // Closes the map's image overlay. It does nothing while no map fragment exists.
        restaurantDealsMapFragment?.onImageCloseClicked()
    }

    /**
     * Does nothing when an adapter already exists. Otherwise it builds the adapter, connects its
     * filter and item-click callbacks, and configures the deal list with a grid layout, a touch
     * listener tied to the bottom sheet and a paging scroll listener.
     */
    fun initializeAdapter() {
        if (restaurantDrawerAdapter == null) {
            setDrawerHeaderTitle()
            val drawerAdapter = RestaurantDrawerAdapter().apply {
                setLifeCycleOwner(activity)
                openRestaurantFilter = {
                    openLMDFilters()
                }
                setOnClickListener(object : OnItemClickListener<Any> {
                    override fun onClick(item: Any) {
                        // Only WhyNotDealResource items navigate. isViewingDealDetails is set so
                        // that returning from the deal does not trigger a reload.
                        if (item is WhyNotDealResource) {
                            searchBar?.let { dealBarData ->
                                val lat = dealBarData.latitude
                                val lon = dealBarData.longitude
                                if (lat == null || lon == null) return@let
                                val currentLng = lon.toDouble()
                                val currentLat = lat.toDouble()
                            }
                            isViewingDealDetails = true
                            // Opens the item's absolute template URL as an in-app deep link, with
                            // the preferred city added as a query parameter.
                            Navigate.handleInternalDeepLink(
                                Utils.addPreferenceCityQueryParameter(item.templateUrls?.absolute),
                                activity)
                        }
                    }
                })
            }

            requireView().findViewById<RecyclerView>(R.id.drawer_deal_list)?.apply {
                layoutManager = getGridLayoutManager()
                itemAnimator = DefaultItemAnimator()
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                setItemViewCacheSize(DefaultItemViewCacheSize)
                // An adapter rebuilt on the same list replaces the listeners of the one before.
                drawerTouchListener?.let { removeOnItemTouchListener(it) }
                // The touch listener receives the sheet behavior as it is at this point. onResume
                // runs initBottomSheetLayout before initializeAdapter, so the behavior is already
                // set on that path.
                drawerTouchListener = SDOnItemTouchListener(bottomSheetBehavior).also { addOnItemTouchListener(it) }
                adapter = drawerAdapter

                // Clearing first leaves exactly one paging listener, the one bound to this
                // adapter.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // Find the index of the last completely visible item in the RecyclerView
                        val lastCompletelyVisibleItem =
                            (requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        // GridLayoutManager extends LinearLayoutManager, so the cast holds. The
                        // check runs on every scroll state change. For example, with 40 items and
                        // 20 deals per page, any last fully visible index of 21 or more (40 - 19)
                        // requests the next page.
                        if (lastCompletelyVisibleItem >= drawerAdapter.items.size -
                            (restaurantDealListViewModel.dealsPerPage - 1)) {
                            // Request the next page
                            val currentLocationString =
                                Application.getString("current_location_coordinates")
                            // The next page is requested with the stored current-location
                            // coordinates, and the view model's result is passed to setItems.
                            restaurantDealListViewModel.getNextPage(currentLocationString) { deals ->
                                drawerAdapter.setItems(deals)
                            }
                        }
                    }
                })
            }
            restaurantDrawerAdapter = drawerAdapter
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation is recorded for personalization. Only tablets rebuild the list so that
        // their columns and span sizes follow the new configuration.
        PersonalizationIndex.setOrientation(newConfig.orientation)
        if (Application.isTablet()) {
            reloadRestaurantDealList()
        }
    }

    /**
     * The column count comes from calculateColumns. Only tablets get per-position span sizes from
     * the adapter; on other devices each item takes one span.
     */
    override fun getGridLayoutManager(): GridLayoutManager {
        val columnsCount = calculateColumns(requireActivity())
        val dealListLayoutManager = object : GridLayoutManager(activity, columnsCount) {}
        return dealListLayoutManager.apply {
            if (Application.isTablet()) {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return calculateSpanSize(position, columnsCount)
                    }
                }
            }
        }
    }

    /**
     * Falls back to a span of 1 while no adapter exists.
     */
    fun calculateSpanSize(position: Int, columnCount: Int): Int {
        return restaurantDrawerAdapter?.calculateSpanSize(position, columnCount) ?: 1
    }

    /**
     * With GPS usable, it fetches a location and posts it to the server, then reloads the list and
     * updates the map when the server answers. A null location shows the not-found dialog. Without
     * GPS, it asks for permission if GPS is enabled, and otherwise offers to open location
     * settings.
     */
    private fun useCurrentLocation() {
        val locationService = this.locationService ?: run {
            hideLoader()
            return
        }

        if (locationService.canUseGPS) {
            showLoader()
            locationService.getCurrentLocation { location ->
                if (location == null) {
                    hideLoader()
                    showLocationNotFoundDialog()
                } else {
                    val lat = location.latitude
                    val lng = location.longitude

                    // The list and the map reload once the server has returned the search bar
                    // updated to the current location.
                    restaurantSearchBarResponse?.let {
                        updateSearchBarLocation(
                            null,
                            lat,
                            lng,
                            it.numPeople,
                            it.date,
                            it.searchBar.dateShortcutId
                        ) { newSearchBar ->
                            loadRestaurantList()
                            restaurantDealsMapFragment?.updateSearchbar(newSearchBar.searchBar)
                        }
                    }
                    // The zoom is launched right away on the main dispatcher, without waiting for
                    // the server's reply.
                    CoroutineScope(Dispatchers.Main).launch {
                        updateMapLocation()
                    }
                    // The loader is hidden before the server update returns.
                    // updateSearchBarLocation hides it again if the update fails.
                    hideLoader()
                }
            }
        } else {
            hideLoader()
            // Here GPS is enabled but canUseGPS is false, so the missing piece is treated as
            // permission.
            if (locationService.isGPSEnabled) {
                requestSystemLocationPermissions()
            } else {
                showGPSDisabledDialog()
            }
        }
    }

    internal fun updateMapLocation() {
        restaurantDealsMapFragment?.zoomToMarkers()
    }

    /**
     * If the map already exists, it only resets that map's region. Otherwise it needs a stored
     * search bar with valid coordinates, then creates the map and adds it with the tag LMDMAP.
     */
    internal fun setupInitialMapRegion() {
        val activity = activity ?: return
        val mapFragment = restaurantDealsMapFragment

        if (mapFragment != null) {
            mapFragment.setupInitialMapRegion()
            return
        }

        val searchBarResponse = restaurantSearchBarResponse
        if (searchBarResponse == null || !searchBarResponse.searchBar.hasValidCoordinates) {
            return
        }

        val fragment = RestaurantDealsMapFragment.newInstance(
            viewMeasurement.calculateMyLocationButtonTopMargin(requireView().findViewById(R.id.searchBarView)),
            this,
            requireView().findViewById(R.id.searchBarView),
            searchBarResponse.searchBar
        )

        // The map is stored before the transaction, so later calls find it and do not add a second
        // map.
        restaurantDealsMapFragment = fragment

        // Pass the stored current location to the map
        fragment.currentLocationGeoPoint = Application.getString("current_location_coordinates")

        val fragmentManager = activity.supportFragmentManager
        fragmentManager.beginTransaction().apply {
            add(R.id.restaurant_fragment_container, fragment, "LMDMAP")
            // commitAllowingStateLoss does not throw if the activity has already saved its state,
            // but an add made at that point can be lost when the state is restored.
            commitAllowingStateLoss()
        }
    }

    /**
     * Every call first makes sure the map exists. The deal request then needs a context, an
     * adapter and a stored search bar. latestReload is stamped before the search bar check.
     */
    internal fun loadRestaurantList() {
        setupInitialMapRegion()

        val context = this.context ?: return
        if (restaurantDrawerAdapter == null) {
            initializeAdapter()
        }

        val adapter = restaurantDrawerAdapter ?: return
        latestReload = Date()
        val searchBar = searchBar ?: return

        restaurantDealListViewModel.getRestaurantDeals(
            searchBar,
            Application.getString("current_location_coordinates"),
            false,
            returnDeals = { deals ->
                if (deals.isEmpty()) {
                    // An empty result shows a single NoDeals item and expands the sheet fully.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    adapter.setItems(arrayListOf<RestaurantListItem>(RestaurantListItem.NoDeals))
                } else {
                    adapter.setItems(deals)
                    resetDrawerHeader()
                    requireView().findViewById<LinearLayout>(R.id.container).visible()
                    // After non-empty results are shown, personalization is fetched, and the
                    // adapter is notified when it arrives.
                    restaurantDealListViewModel.getPersonalization(
                        context,
                        personalizationViewModel,
                        callback = { personalizationResource ->
                            adapter.notifyPersonalizationChanged()
                        }
                    )
                }
            }
        )
    }

    /**
     * Passes the current search bar filters to the map, if a map exists.
     */
    internal fun updateMapFilters() {
        val searchBarResponse = restaurantSearchBarResponse
        if (searchBarResponse != null && searchBarResponse.searchBar != null) {
            restaurantDealsMapFragment?.updateSearchbarFilters(searchBarResponse.searchBar)
        }
    }

    private fun showGPSDisabledDialog() {
        val activity = this.activity ?: return
        // The dialog is skipped when the activity is gone or finishing. It cannot be cancelled,
        // and its yes button opens location settings.
        if (activity.isFinishing) return

        val alertDialog = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
            .setTitle(getTranslation("4036.App_locationDialogTitle"))
            .setMessage(getTranslation("4337.App_enableGPSMessage"))
            .setCancelable(false)
            .setNegativeButton(getTranslation("4339.App_noButton"), null)
            .setPositiveButton(getTranslation("4338.App_yesButton")) { _, _ ->
                openLocationSettings()
            }.create()
        alertDialog.show()
    }

    private fun openLocationSettings() {
        // On return, both this result callback and onResume (through didOpenLocationSettings) call
        // useCurrentLocation.
        didOpenLocationSettings = true
        launchLocationSourceSettingsActivity(object : OnActivityResult {
            override fun onResult(result: ActivityResult) {
                showLoader()
                useCurrentLocation()
            }
        })
    }

    private fun showLocationNotFoundDialog() {
        val activity = this.activity ?: return
        if (activity.isFinishing) return

        // The search button leads to the filters screen, where the user can choose a location by
        // hand.
        val alertDialog = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
            .setTitle(getTranslation("6453.App_locationNotFoundAlertTitle"))
            .setMessage(getTranslation("6454.App_locationNotFoundAlertMessage"))
            .setNegativeButton(getTranslation("3922.App_dialogButtonBack")) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getTranslation("6455.App_locationNotFoundAlertSearchButtonTitle")) { _, _ ->
                openLMDFilters()
            }
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    /**
     * The argument is inverted: true hides the overlay (INVISIBLE) and false shows it (VISIBLE).
     */
    override fun onOptionBarVisibility(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.optionBarOverlay)?.visibility =
            if (visible) View.INVISIBLE else View.VISIBLE
    }

    override fun onBottomSheetBehaviourChanged(state: Int) {
        // Does nothing until the sheet behavior exists. Otherwise it closes the map overlay, then
        // applies the requested state.
        bottomSheetBehavior?.let {
            resetFragmentOverlayState()
            it.state = state
        }
    }

    private fun isMapDealCarouselVisible(): Boolean {
        // Returns false when no map exists.
        return restaurantDealsMapFragment?.isMapDealCarouselVisible() ?: false
    }

    fun hideDealList() {
        restaurantDealsMapFragment?.let {
            resetFragmentOverlayState()
        }
    }

    fun showTopHeader() {
        topHeader?.let {
            // The animation only plays on a change from GONE. Repeated onSlide calls above 0.9
            // therefore do not restart it, but the search bar is hidden every time.
            if (it.visibility == View.GONE) {
                it.startAnimation(animator.slideDown)
                it.visible()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.searchBarView).gone()
    }

    fun hideTopHeader() {
        topHeader?.let {
            // Mirrors showTopHeader: the animation plays only on a change from VISIBLE, and the
            // search bar is shown again each time.
            if (it.visibility == View.VISIBLE) {
                it.startAnimation(animator.slideUp)
                it.gone()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.searchBarView).visible()
    }

    private fun setDrawerHeaderTitle() {
        val headerTitle = requireView().findViewById<TextView>(R.id.drawerTitle)
        headerTitle?.visible()
        headerTitle?.text = getTranslation("7637.App_nearbyDrawerListTitle")

        // A tap on the drawer header expands the sheet fully.
        requireView().findViewById<LinearLayout?>(R.id.drawerHeaderView)?.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun requestSystemLocationPermissions() {
        // Set so that onResume skips its reload after the system permission dialog. Granting
        // retries useCurrentLocation, and denying falls back to the GPS dialog.
        didShowLocationPermissionAlert = true

        locationService?.requestPermission(callback = object : OnPermissionRequestCallback {
            override fun onPermissionGranted() {
                showLoader()
                useCurrentLocation()
            }

            override fun onPermissionDenied() {
                showGPSDisabledDialog()
            }
        })
    }

    private fun reloadSearchBar(forced: Boolean = false) {
        // When forced or when the interval has passed, the fetched search bar is applied
        // unconditionally. Otherwise it is applied only if it differs from the stored one.
        getSearchBar { searchbar ->
            if (forced || shouldReloadFromInterval()) {
                applySearchBar(searchbar)
            } else {
                applySearchBarIfNeeded(searchbar)
            }
        }
    }

    internal fun shouldReloadFromInterval(): Boolean {
        // Returns false before the first list load, so early resumes rely on the comparison
        // instead.
        val latestReload = latestReload ?: return false
        return Utils.shouldReload(latestReload, DEAL_LIST_RELOAD_INTERVAL.toLong())
    }

    private fun shouldApplySearchBar(newSearchBar: RestaurantSearchBarResponse): Boolean {
        val previousSearchBarResponse = restaurantSearchBarResponse
        // Returns true when nothing is stored yet. Otherwise the stored response decides through
        // shouldUpdateComparedTo.
        return previousSearchBarResponse == null ||
            previousSearchBarResponse.shouldUpdateComparedTo(newSearchBar.searchBar)
    }

    internal fun applySearchBarIfNeeded(newSearchBar: RestaurantSearchBarResponse) {
        // An unchanged search bar only hides the loader. A changed one is applied with the
        // current-location distance check enabled.
        if (!shouldApplySearchBar(newSearchBar)) {
            hideLoader()
            return
        }

        applySearchBar(newSearchBar, shouldCheckCurrentLocationDistance = true)
    }

    internal fun applySearchBar(
        newSearchBar: RestaurantSearchBarResponse,
        shouldCheckCurrentLocationDistance: Boolean = false
    ) {
        // The new response is stored and the filters are synced first. A search bar with a
        // location and valid coordinates then loads directly; any other search bar goes through
        // setupCurrentLocation. The description is always updated, and the loader is hidden
        // synchronously while the async work continues.
        val previousSearchBarResponse = restaurantSearchBarResponse
        restaurantSearchBarResponse = newSearchBar
        updateSelectedFiltersFromSearchBar()

        if (newSearchBar.hasLocation && newSearchBar.searchBar.hasValidCoordinates) {
            updateSearchBarCity(newSearchBar.searchBar.title)
            val latitude = newSearchBar.searchBar.latitude
            val longitude = newSearchBar.searchBar.longitude

            if (longitude != null && latitude != null) {
                val currentLng = longitude.toDouble()
                val currentLat = latitude.toDouble()

                loadRestaurantList()
                updateDateToTomorrowIfNeeded(newSearchBar)
            }
        } else {
            // When there is no previous response, for example on the very first apply, there is no
            // distance check and the device location is always posted.
            val shouldCheckDistance = shouldCheckCurrentLocationDistance &&
                previousSearchBarResponse != null

            setupCurrentLocation(newSearchBar, shouldCheckDistance)
        }

        updateSearchBarDescription(newSearchBar.searchBar.description)

        hideLoader()
    }

    private fun updateSearchBarCity(city: String?) {
        // A null city shows as an empty title in both the search bar and the compact header.
        requireView().findViewById<TextView>(R.id.searchBarLocationTitle)?.text = city ?: ""
        topHeaderTitle?.text = city ?: ""
    }

    private fun updateSearchBarDescription(description: String?) {
        requireView().findViewById<TextView>(R.id.searchBarLocationSubTitle)?.text = description
        topHeaderSubTitle?.text = description
    }

    private fun updateSelectedFiltersFromSearchBar() {
        restaurantSearchBarResponse?.let {
            selectedDate = it.date
            numberOfPersons = it.numPeople
            updateVisualSelectedFilters()
        }
    }

    private fun updateVisualSelectedFilters() {
        restaurantSearchBarResponse?.let {
            // indexOf returns -1 when numPeople is not among the peopleOptions keys, and that
            // value is passed to the picker as it is.
            val keys = it.peopleOptions.map { option -> option.key }
            selectedPersonAmountPickerIndex = keys.indexOf(it.numPeople)
            requireView().findViewById<NumberPicker>(R.id.personAmountPicker)?.value =
                selectedPersonAmountPickerIndex
            requireView().findViewById<NumberPicker>(R.id.dayPicker)?.value =
                selectedDayPickerIndex
        }
    }

    private fun setupCurrentLocation(
        newSearchBar: RestaurantSearchBarResponse,
        shouldCheckCurrentLocationDistance: Boolean
    ) {
        // With no location service, nothing is resolved here, and the caller still hides the
        // loader.
        val locationService = this.locationService ?: return

        if (locationService.canUseGPS) {
            locationService.getCurrentLocation { location ->
                if (location == null) {
                    setupFallbackCityFromDealList(newSearchBar)
                } else {
                    // The location is posted when the distance check is off, or when
                    // shouldUpdateCurrentLocation accepts this location. Otherwise nothing is
                    // changed.
                    val canUpdate = !shouldCheckCurrentLocationDistance ||
                        newSearchBar.searchBar.shouldUpdateCurrentLocation(location)

                    if (canUpdate) {
                        val lat = location.latitude
                        val lng = location.longitude
                        updateSearchBarCity(newSearchBar.searchBar.title)
                        updateSearchBarLocation(
                            null,
                            lat,
                            lng,
                            newSearchBar.numPeople,
                            newSearchBar.date,
                            newSearchBar.searchBar.dateShortcutId
                        ) {
                            loadRestaurantList()
                        }
                        updateDateToTomorrowIfNeeded(newSearchBar)
                    }
                }
            }
        } else {
            setupFallbackCityFromDealList(newSearchBar)
        }
    }

    private fun setupFallbackCityFromDealList(newSearchBar: RestaurantSearchBarResponse) {
        // Falls back to the city stored under selectedCity. Its header name is shown right away.
        val cityResource = Application.getModelObject("selectedCity", CityResource::class.java)

        cityResource?.let { city ->
            city.headerName?.also {
                updateSearchBarCity(it)
            }

            val lat = city.location?.latitude
            val lng = city.location?.longitude

            // A coordinate of 0.0 counts as unset. For example, a latitude of 52.37 with a
            // longitude of 0.0 skips the update, though the city title has already been set.
            if (city.location != null && lat != null && lng != null && lat != 0.0 && lng != 0.0) {
                restaurantSearchBarResponse?.let {
                    // Inside the callback, the implicit parameter is the server's new response and
                    // it shadows the outer value. The map is updated with that response, or
                    // created if it does not exist yet.
                    updateSearchBarLocation(
                        city.headerName,
                        lat,
                        lng,
                        it.numPeople,
                        it.date,
                        it.searchBar.dateShortcutId
                    ) {
                        // Update deal list
                        loadRestaurantList()
                        // Update map fragment
                        restaurantDealsMapFragment?.updateSearchbar(it.searchBar) ?: setupInitialMapRegion()
                    }
                }
                // The date check uses the response passed into this method, not the server's
                // reply.
                updateDateToTomorrowIfNeeded(newSearchBar)
            }
        }
        hideLoader()
    }

    private fun getSearchBar(callback: (RestaurantSearchBarResponse) -> Unit) {
        // The loader is hidden on both outcomes. On failure the callback never runs, so the stored
        // search bar stays as it was.
        showLoader()
        SearchBarRepository.getLMDSearchBar(object : RepositoryCallback<RestaurantSearchBarResponse, String> {
            override fun onResponse(result: RestaurantSearchBarResponse) {
                hideLoader()
                callback(result)
            }

            override fun onFailure(result: String) {
                hideLoader()
            }
        })
    }

    private fun updateSearchBarLocation(
        location: String?,
        latitude: Double,
        longitude: Double,
        numPeople: Int,
        date: String,
        dateShortcutId: Int?,
        callback: (RestaurantSearchBarResponse) -> Unit
    ) {
        // No loader is shown here; callers show it themselves. The request takes latitude,
        // longitude and then location, which is a different order from this method's parameters.
        val request = RestaurantSearchBarRequest(
            latitude,
            longitude,
            location,
            numPeople,
            date,
            dateShortcutId
        )

        SearchBarRepository.updateLMDSearchBar(request, object : RepositoryCallback<RestaurantSearchBarResponse, String> {
            override fun onResponse(result: RestaurantSearchBarResponse) {
                // Stored before the callback, so the callback and later reads see the server's
                // version. A failure only hides the loader and the callback never runs.
                restaurantSearchBarResponse = result
                callback(result)
            }

            override fun onFailure(result: String) {
                hideLoader()
            }
        })
    }

    override fun onNavigationTabSelected() {
        val bottomSheetBehavior = bottomSheetBehavior

        if (bottomSheetBehavior != null) {
            resetDrawerHeader()
            // Expanded and collapsed sheets return to half-expanded with the map overlay closed. A
            // sheet that is half-expanded, dragging or settling is left as it is.
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    resetFragmentOverlayState()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    currentBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        } else {
            resetDrawerHeader()
        }
    }

    override fun onActiveTabClicked() {}

    override fun updateLanguage(): Boolean {
        // Before the first setup, this does nothing, because onResume will load in the current
        // language. After it, the drawer title is set again and the search bar is force-reloaded.
        // It returns true either way.
        if (mustInitialize) {
            return true
        }

        setDrawerHeaderTitle()
        reloadSearchBar(true)

        return true
    }

    private fun openLMDFilters() {
        // Requires a stored search bar. didOpenFilters stops onResume from reloading when the
        // filters screen closes.
        restaurantSearchBarResponse?.let {
            didOpenFilters = true
            launchLmdFiltersActivity(
                LmdFiltersActivityBundle(searchBar = it),
                object : OnActivityResult {
                    override fun onResult(result: ActivityResult) {
                        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                            val data = result.data!!

                            val dateValue = data.getStringExtra("date_key") ?: ""
                            val amountValue = data.getIntExtra("amount_key", 1)

                            // A coordinate of 0.0, which is also the value used when the extra is
                            // missing, is read as absent. A date shortcut of -1 is read the same
                            // way. Missing date and amount extras become an empty string and 1.
                            val latitude = if (data.getDoubleExtra("latitude_key", 0.0) == 0.0) {
                                null
                            } else {
                                data.getDoubleExtra("latitude_key", 0.0)
                            }

                            val longitude = if (data.getDoubleExtra("longitude_key", 0.0) == 0.0) {
                                null
                            } else {
                                data.getDoubleExtra("longitude_key", 0.0)
                            }

                            val dateShortcutId = if (data.getIntExtra("date_shortcut_key", -1) == -1) {
                                null
                            } else {
                                data.getIntExtra("date_shortcut_key", -1)
                            }

                            val locationTitle = data.getStringExtra("location_key")

                            // Nothing is posted unless both coordinates are present. The server's
                            // reply is applied unconditionally, without the change comparison.
                            if (latitude != null && longitude != null) {
                                val currentLng = longitude
                                val currentLat = latitude
                                showLoader()

                                // The zoom is launched before the server update, just as in
                                // useCurrentLocation.
                                CoroutineScope(Dispatchers.Main).launch {
                                    updateMapLocation()
                                }
                                updateSearchBarLocation(
                                    locationTitle,
                                    currentLat,
                                    currentLng,
                                    amountValue,
                                    dateValue,
                                    dateShortcutId
                                ) { newSearchBar ->
                                    applySearchBar(newSearchBar)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onClick(view: View?) {
        // Only the search bar, its compact header and the sheet's back button have a branch here.
        when (view?.id) {
            R.id.item_searchbar,
            R.id.searchBarView,
            R.id.bottomsheetBackButton -> handleMapSpecificClicks()
            else -> {}
        }
    }

    private fun handleMapSpecificClicks() {
        // Nothing happens while no map exists. Otherwise a visible map overlay is closed first,
        // and only a click with no overlay opens the filters.
        restaurantDealsMapFragment?.let { mapFragment ->
            if (mapFragment.isOverlayVisible()) {
                mapFragment.onOverlayClicked()
            } else {
                openLMDFilters()
            }
        }
    }

    override fun onCurrentLocationButtonClick() {
        useCurrentLocation()
    }

    private fun isSearchBarPastSwitchTime(searchBar: RestaurantSearchBarResponse): Boolean {
        // Returns false unless the search bar's date is today and a non-zero switchTime is
        // configured. For example, with a switchTime of 21, a time of 21:05 gives hour 21, which
        // is at least 21, so the result is true; at 20:59 it is false.
        if (!searchBar.dateIsToday) {
            return false
        }

        val setting = Application.getSetting() ?: return false
        val switchTime = setting.switchTime
        if (switchTime == 0) {
            return false
        }

        return Calendar.getInstance(LocaleHandler.getInstance().locale)
            .get(Calendar.HOUR_OF_DAY) >= switchTime
    }

    private fun updateDateToTomorrowIfNeeded(restaurantSearchBarResponse: RestaurantSearchBarResponse) {
        // The switch happens once. The map gets the current filters immediately, then an update
        // asking for tomorrow's date with numberOfPersons is posted. When the server answers, only
        // the map is refreshed, not the list.
        if (isSearchBarPastSwitchTime(restaurantSearchBarResponse) && !didUpdateFiltersToTomorrow) {
            didUpdateFiltersToTomorrow = true
            selectedDate = getTomorrowDateString()
            updateMapFilters()

            val latitude = restaurantSearchBarResponse.searchBar.latitude
            val longitude = restaurantSearchBarResponse.searchBar.longitude
            if (latitude != null && longitude != null) {
                updateSearchBarLocation(
                    restaurantSearchBarResponse.searchBar.location,
                    latitude,
                    longitude,
                    numberOfPersons,
                    selectedDate,
                    restaurantSearchBarResponse.searchBar.dateShortcutId
                ) { newSearchBar ->
                    restaurantDealsMapFragment?.updateSearchbar(newSearchBar.searchBar)
                }
            }
        }
    }

    private fun getTomorrowDateString(): String {
        // Calendar.add moves into the next month or year when needed. The result is formatted as
        // yyyy-MM-dd in the app's locale.
        val calendar = Calendar.getInstance(LocaleHandler.getInstance().locale)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = calendar.time
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", LocaleHandler.getInstance().locale)
        return dateFormat.format(tomorrow)
    }
}
