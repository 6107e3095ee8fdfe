/*
 * Runs the hotels tab: a map added as a child fragment, with a bottom-sheet drawer listing nearby
 * hotel deals over it. On resume it fetches the hotel search bar from SearchBarRepository and
 * picks a position from one of three sources: the search bar's own coordinates, the device
 * location, or a stored city. updateNearbyList then centres the map, and loadNearbyList streams
 * paged deals from NearbyViewModel into a newly built adapter. The stored search bar response and
 * latestReload are shared across these steps to decide whether a resume reloads anything, and
 * flags set before leaving for a deal, the filters or a dialog make the next resume skip that
 * reload once. The bottom sheet has to be built before the adapter, because the list's touch
 * listener receives the sheet behaviour; both are built on the first resume after the view is
 * created, and only while this fragment is the active view.
 */
package app.nl.galralix.fragment.navigator

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.DealDrawerFragment
import app.nl.galralix.data.adapters.NearbyDealsPagedListAdapter
import app.nl.galralix.data.events.HotelDealsEmptyStateEvent
import app.nl.galralix.data.events.ShowOverlayEvent
import app.nl.galralix.extension.animateClosingTransition
import app.nl.galralix.extension.dp
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.ignoreBottomInset
import app.nl.galralix.extension.setHalfExpandedRatio
import app.nl.galralix.extension.visible
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.fragment.DealsMapFragment
import app.nl.galralix.interfaces.AnimationHelper
import app.nl.galralix.interfaces.FavoritesObserver
import app.nl.galralix.interfaces.NearbyActionListener
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.OnPermissionRequestCallback
import app.nl.galralix.interfaces.TabBarFragment
import app.nl.galralix.models.bundle.HotelsFiltersActivityBundle
import app.nl.galralix.models.requests.searchbar.HotelSearchBarRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.nearby.NearbyViewModel
import app.nl.galralix.repositories.SearchBarRepository
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.view.SDOnItemTouchListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements several listener interfaces so the map child, the adapter, the bus and the favorites
 * service can call back into it; the three favorites callbacks are empty, so registering as an
 * observer has no visible effect here.
 */
class HotelFragment : DealDrawerFragment(), NearbyActionListener, FavoritesObserver, AnimationHelper, View.OnClickListener,
    TabBarFragment {
    /**
     * Assigned in onViewCreated and read only by loadNearbyList, which runs after that point.
     */
    private lateinit var viewModel: NearbyViewModel


    /**
     * Null until the first search bar arrives. That null is what marks the first apply in
     * applySearchBar and makes shouldApplySearchBar return true. updateSearchBarLocation
     * overwrites it with the server's reply, and updateNearbyList reads its dates and room count.
     */
    private var hotelSearchBarResponse: HotelSearchBarResponse? = null
    /**
     * Stamped at the start of every loadNearbyList; while it is still null,
     * shouldReloadFromInterval returns false.
     */
    private var latestReload: Date? = null
    /**
     * Created lazily by setupInitialMapRegion on the first nearby load. While it is null,
     * isMapDealCarouselVisible is false, taps on the search bar do nothing and updateMapLocation
     * is skipped.
     */
    var dealsMapFragment: DealsMapFragment? = null

    private var isDrawerOpen: Boolean = false

    /**
     * Each of these flags marks that the user left for another screen or dialog. onResume clears
     * all five at once and, in that case, skips the usual search bar reload, so coming back does
     * not refetch the list.
     */
    private var didOpenDeal: Boolean = false
    private var didShowLocationPermissionAlert: Boolean = false
    private var didOpenLocationSettings: Boolean = false
    private var isSelectingCity: Boolean = false
    private var didOpenFilters: Boolean = false

    /**
     * Last settled drawer state, written by the sheet callback and onNavigationTabSelected; the
     * dragging branch reads it to decide whether to jump straight to expanded.
     */
    private var currentBottomSheetState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED
    /**
     * Built in initBottomSheetLayout on the first active resume; until then the sheet-related
     * methods fall through their null checks.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Replaced on every load: loadNearbyList nulls it so initializeAdapter will build a fresh one
     * instead of returning early.
     */
    internal var pagedListAdapter: NearbyDealsPagedListAdapter? = null

    private var topHeaderTitle: AppCompatTextView? = null
    private var topHeaderSubTitle: AppCompatTextView? = null
    private var topHeader: LinearLayout? = null

    private var emptyStateContainer: ConstraintLayout? = null
    private var emptyStateTitle: TextView? = null
    private var emptyStateMessage: TextView? = null
    private var emptyStateButton: Button? = null

    //initialisation flow properties
    private var mustInitialize: Boolean = true

    /**
     * Paused in onPause and resumed in onResume, whether or not this tab is the active view.
     */
    private var locationService: LocationService? = null

    /**
     * Kept so initializeAdapter can remove the previous listener before adding a new one; without
     * that, each reload would stack another listener on the same RecyclerView.
     */
    private var itemTouchListener: SDOnItemTouchListener? = null


    companion object {
        /**
         * Interval handed to Utils.shouldReload together with latestReload.
         */
        private const val DEAL_LIST_RELOAD_INTERVAL = 1800
    }


    /**
     * Creates the location service once per fragment instance and prepares its permission launcher
     * against the host activity, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val service = LocationService(requireActivity())
        locationService = service
        service.initializePermissionLauncher(requireActivity())
    }

    /**
     * Inflates the layout and caches the search header and empty-state views that later methods
     * fill in; the bottom sheet, map and adapter are not built here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_hotel, container, false)

        topHeader = view?.findViewById(R.id.item_searchbar)
        topHeaderTitle = view?.findViewById(R.id.tv_topheader_title)
        topHeaderSubTitle = view?.findViewById(R.id.tv_topheader_subtitle)
        emptyStateContainer = view?.findViewById(R.id.empty_state_container)
        emptyStateTitle = view?.findViewById(R.id.tv_empty_state_title)
        emptyStateMessage = view?.findViewById(R.id.tv_empty_state_message)
        emptyStateButton = view?.findViewById(R.id.btn_empty_state_action)

        val filterImg = view?.findViewById<ImageView>(R.id.action_filter)
        // INVISIBLE rather than GONE, so the filter icon keeps its space in the search bar layout.
        filterImg?.visibility = View.INVISIBLE

        return view
    }


    /**
     * Registers for bus events, obtains the view model and wires the static views. mustInitialize
     * is set so the next onResume builds the bottom sheet and adapter; those wait for onResume
     * because they depend on this fragment being the main activity's active view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Serves the @Subscribe handlers below. Unregistered in onDestroyView.
        BusProvider.getInstance().register(this)
        // The instance constructed here only supplies its class; the provider returns the model
        // scoped to this fragment.
        viewModel = ViewModelProvider(this).get(NearbyViewModel().javaClass)

        // Set top margin to searchbar view for status bar height
        viewMeasurement.modifyStatusBarTopMargin(requireView().findViewById<ConstraintLayout>(R.id.searchBarView))

        view.let {

            // The top header starts hidden and is slid in only by showTopHeader once the drawer is
            // dragged near full expansion.
            topHeader?.let {
                it.startAnimation(animator.slideUp)
                it.setOnClickListener(this)
                it.gone()
            }


            val drawerDealList = requireView().findViewById<RecyclerView>(R.id.drawer_deal_list)
            // On tablets the deal list gets a white background.
            if (drawerDealList != null && Application.isTablet()) {
                drawerDealList.background =
                    ContextCompat.getDrawable(drawerDealList.context, R.color.white)
            }

            requireView().findViewById<ConstraintLayout>(R.id.searchBarView)
                ?.setOnClickListener(this)
        }

        FavoritesService.getInstance().registerObserver(this)

        // The empty-state texts and button are set once per view; onHotelDealsEmptyStateEvent
        // later makes the container visible.
        setupEmptyStateView()
        mustInitialize = true
    }

    @Subscribe
    fun onPersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent(event: PersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent) {
        // Reloads the nearby list at the stored search bar coordinates; with no stored response,
        // or either coordinate null, the event is ignored.
        hotelSearchBarResponse?.let { response ->
            if (response.searchBar.latitude == null || response.searchBar.longitude == null) return@let
            response.searchBar.latitude.let { latitude ->
                response.searchBar.longitude.let { longitude ->
                    updateNearbyList(latitude!!, longitude!!)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The closing transition runs on the host activity after the base class has handled back.
        activity?.let { it.animateClosingTransition() }
    }

    override fun onResume() {
        super.onResume()

        // All setup and reloading here runs only while the main activity's active view is this
        // fragment; location updates further down resume regardless.
        getMainActivityReference()?.let {
            if (it.activeView is HotelFragment) {
                // True only on the first active resume after onViewCreated, so the sheet and
                // adapter are built once per view.
                if (mustInitialize) {
                    initBottomSheetLayout()
                    initializeAdapter()
                    isDrawerOpen = true
                }
                if (didOpenDeal || didShowLocationPermissionAlert || didOpenLocationSettings || isSelectingCity || didOpenFilters) {
                    // Returning from location settings retries the device location instead of
                    // reloading the search bar.
                    if (didOpenLocationSettings) {
                        showLoader()
                        useCurrentLocation()
                    }
                    didOpenDeal = false
                    didShowLocationPermissionAlert = false
                    didOpenLocationSettings = false
                    isSelectingCity = false
                    didOpenFilters = false
                } else if (!isMapDealCarouselVisible) {
                    showLoader()
                    reloadSearchBar()
                }

                // Keeps the status bar overlay in step with the drawer: shown only while the sheet
                // is fully expanded.
                if (bottomSheetBehavior != null && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    showStatusBarOverlay()
                } else {
                    hideStatusBarOverlay()
                }

                // Cleared so later resumes skip the setup; updateLanguage also checks this flag to
                // do nothing before the first setup.
                mustInitialize = false
            }
        }
        locationService?.resumeLocationUpdatesIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        locationService?.pauseLocationUpdates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the bus registration in onViewCreated; the favorites observer stays registered
        // until onDestroy.
        BusProvider.getInstance().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FavoritesService.getInstance().removeObserver(this)
    }

    /**
     * False when the map fragment has not been created yet.
     */
    private val isMapDealCarouselVisible: Boolean
        get() = dealsMapFragment?.isMapDealCarouselVisible ?: false

    private fun reloadSearchBar(forced: Boolean = false) {
        // Fetches first, then decides. A forced call (from updateLanguage) or an elapsed interval
        // applies the response unconditionally and without the distance check. Otherwise it is
        // applied only if it differs from the stored one. Example: the first resume has
        // latestReload null, so the interval check is false and applySearchBarIfNeeded runs.
        getSearchBar { response ->
            if (forced || shouldReloadFromInterval()) {
                applySearchBar(response)
            } else {
                applySearchBarIfNeeded(response)
            }
        }
    }

    internal fun shouldReloadFromInterval(): Boolean {
        // Before the first load there is no timestamp, so the decision falls back to comparing
        // responses.
        val last = latestReload ?: return false
        return Utils.shouldReload(last, DEAL_LIST_RELOAD_INTERVAL.toLong())
    }

    private fun shouldApplySearchBar(hotelSearchBarResponse: HotelSearchBarResponse): Boolean {
        // With nothing stored, any response is applied; otherwise the stored response decides,
        // through shouldUpdateComparedTo, whether the new search bar counts as a change.
        val currentHotelSearchBarResponse = this.hotelSearchBarResponse ?: return true
        return currentHotelSearchBarResponse.shouldUpdateComparedTo(hotelSearchBarResponse.searchBar)
    }

    internal fun applySearchBarIfNeeded(hotelSearchBarResponse: HotelSearchBarResponse) {
        // An unchanged response only hides the loader and keeps the current list.
        if (!shouldApplySearchBar(hotelSearchBarResponse)) {
            hideLoader()
            return
        }

        // A changed response is applied with the distance check on, so a GPS fix close enough to
        // the old one does not reload.
        applySearchBar(hotelSearchBarResponse, true)
    }

    fun applySearchBar(hotelSearchBarResponse: HotelSearchBarResponse, shouldCheckCurrentLocationDistance: Boolean = false) {
        val isFirstSearchBar = this.hotelSearchBarResponse == null
        // Stored before anything else, because updateNearbyList and setupInitialMapRegion read
        // dates and room count from this field.
        this.hotelSearchBarResponse = hotelSearchBarResponse

        // A search bar carrying its own valid location is used directly; otherwise the position
        // comes from the device or the stored city.
        if (hotelSearchBarResponse.hasLocation && hotelSearchBarResponse.searchBar.hasValidCoordinates) {
            updateSearchBarCity(hotelSearchBarResponse.searchBar.title)
            hotelSearchBarResponse.searchBar.latitude?.let { latitude ->
                hotelSearchBarResponse.searchBar.longitude?.let { longitude ->
                    updateNearbyList(latitude, longitude)
                }
            }
        } else {
            // The distance check is dropped on the first apply. Example: the first fetch after
            // launch has no location, isFirstSearchBar is true, so false is passed and the first
            // GPS fix always loads the list.
            setupCurrentLocation(hotelSearchBarResponse, shouldCheckCurrentLocationDistance && !isFirstSearchBar)
        }

        // The description is updated in both branches; the loader is hidden here while any GPS
        // lookup started by setupCurrentLocation finishes on its own.
        updateSearchBarDescription(hotelSearchBarResponse.searchBar.description)

        hideLoader()
    }

    private fun setupCurrentLocation(hotelSearchBarResponse: HotelSearchBarResponse, shouldCheckCurrentLocationDistance: Boolean) {
        // With no location service nothing happens. If GPS is not usable, or the fix comes back
        // null, the stored city is used instead.
        locationService?.let { service ->
            if (service.canUseGPS) {
                service.getCurrentLocation { location ->
                    if (location == null) {
                        setupFallbackCityFromDealList()
                    } else {
                        // With the distance check on, a fix that the search bar says needs no
                        // update leaves the current list and search bar untouched.
                        if (shouldCheckCurrentLocationDistance && !hotelSearchBarResponse.searchBar.shouldUpdateCurrentLocation(location)) {
                            return@getCurrentLocation
                        }

                        val latitude = location.latitude
                        val longitude = location.longitude
                        updateNearbyList(latitude, longitude)
                        updateSearchBarCity(hotelSearchBarResponse.searchBar.title)
                        // Sends the new coordinates to the server with no place name, keeping the
                        // search bar's dates, rooms and shortcut; the empty callback means the
                        // title shown stays the one from the old response.
                        updateSearchBarLocation(
                            null,
                            latitude,
                            longitude,
                            hotelSearchBarResponse.searchBar.fromDate,
                            hotelSearchBarResponse.searchBar.tillDate,
                            hotelSearchBarResponse.getNumRooms(),
                            hotelSearchBarResponse.searchBar.dateShortcutId,
                            {}
                        )
                    }
                }
            } else {
                setupFallbackCityFromDealList()
            }
        }
    }

    private fun setupFallbackCityFromDealList() {
        // Reads the city saved under "selectedCity". Its header name is shown even when it has no
        // coordinates.
        Application.getModelObject("selectedCity", CityResource::class.java)?.let { city ->
            city.headerName?.let { updateSearchBarCity(it) }

            city.location?.let { location ->
                location.latitude?.let { latitude ->
                    location.longitude?.let { longitude ->
                        if (latitude == 0.0 || longitude == 0.0) return@let

                        updateNearbyList(latitude, longitude)
                        // The server update is sent only when a search bar response is already
                        // stored, since it supplies the dates and room count.
                        hotelSearchBarResponse?.let { response ->
                            updateSearchBarLocation(
                                city.headerName,
                                latitude,
                                longitude,
                                response.searchBar.fromDate,
                                response.searchBar.tillDate,
                                response.getNumRooms(),
                                response.searchBar.dateShortcutId,
                                {}
                            )
                        }
                    }
                }
            }
        }

        // Runs whether or not a stored city was found.
        hideLoader()
    }

    private fun updateSearchBarCity(city: String?) {
        // A null city becomes empty text on both the search bar title and the top header, so the
        // two always show the same value.
        requireView().findViewById<TextView>(R.id.searchBarLocationTitle)?.let {
            it.text = city ?: ""
        }

        topHeaderTitle?.let {
            it.text = city ?: ""
        }
    }

    private fun getSearchBar(callback: (hotelSearchBarResponse: HotelSearchBarResponse) -> Unit) {
        // Shows the loader and hides it on either outcome. The callback runs only on success, so a
        // failure leaves the list unchanged and reloadSearchBar's decision never runs.
        showLoader()
        SearchBarRepository.getHotelSearchBar(object :
            RepositoryCallback<HotelSearchBarResponse, String> {
            override fun onResponse(data: HotelSearchBarResponse) {
                hideLoader()
                callback(data)
            }

            override fun onFailure(error: String) {
                hideLoader()
            }
        })
    }

    /**
     * Called only from onResume on first setup, and before initializeAdapter, because
     * SDOnItemTouchListener receives bottomSheetBehavior when it is constructed.
     */
    private fun initBottomSheetLayout() {
        val bottomSheetContainer = requireView().findViewById<LinearLayout>(R.id.container)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer)
        bottomSheetBehavior?.let { sheet ->
            sheet.peekHeight = 48.dp
            sheet.setHalfExpandedRatio()
            sheet.ignoreBottomInset()

            // With fit-to-contents off, BottomSheetBehavior supports the half-expanded state and
            // expands to the top of the parent.
            sheet.isFitToContents = // false means: expanded state goes to top
                false

            sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                var prevSlideOffset = 0f
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {

                        // A drag starting from collapsed or expanded is snapped straight to
                        // expanded; a drag from half-expanded is left to the user. Example: the
                        // drawer sits collapsed, the user drags, and the state is forced to
                        // STATE_EXPANDED.
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            if (currentBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED || currentBottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                currentBottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        BottomSheetBehavior.STATE_SETTLING -> {
                            // Passing true makes the option bar overlay INVISIBLE.
                            onOptionBarVisibility(true)
                        }

                        // On full expansion the list is pushed down 48dp to clear the top header,
                        // and a ShowOverlayEvent is posted through hideDealList.
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            currentBottomSheetState = newState
                            setDrawerDealListTopMargin(true)
                            hideDealList()
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            currentBottomSheetState = newState
                            resetDrawerHeader()
                        }

                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            currentBottomSheetState = newState
                            resetDrawerHeader()
                            // The peek height is set again to the same 48dp used at setup.
                            sheet.peekHeight =
                                48.dp
                        }

                    }
                }

                // slideOffset runs from 0 at collapsed to 1 at expanded. At 0.9 or more, and not
                // yet expanded, the top header slides in and the search bar hides; below 0.9 the
                // margin, header and search bar are reset. Example: 0.95 shows the header; 0.5
                // hides it.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    if (slideOffset >= 0.9) {
                        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                            onOptionBarVisibility(true)
                            showTopHeader()
                        }

                    } else {
                        setDrawerDealListTopMargin(false)
                        hideTopHeader()
                        // The drawer header is made visible again on every slide below the
                        // threshold.
                        requireView().findViewById<LinearLayout>(R.id.drawerHeaderView).visible()
                    }

                    prevSlideOffset = slideOffset
                }
            })
            // Starts half-expanded, matching the initial value of currentBottomSheetState.
            sheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    /**
     * The 48dp matches the sheet's peek height. The params are reassigned to the view so the new
     * margin takes effect through a layout pass.
     */
    private fun setDrawerDealListTopMargin(isOpen: Boolean) {
        val layoutParams =
            requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).layoutParams
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        if (!isOpen) {
            marginLayoutParams.topMargin = 0
        } else {
            marginLayoutParams.topMargin =
                48.dp
        }

        requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).layoutParams = marginLayoutParams
    }

    fun resetDrawerHeader() {
        // Only scrolls the deal list to its first item; the sheet state is left alone.
        requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).scrollToPosition(0)
    }

    //HELPER FUNCTIONS
    // Scrolls the deal list back to the top and brings an expanded or collapsed drawer back to half-expanded
    override fun onNavigationTabSelected() {
        bottomSheetBehavior?.let {
            resetDrawerHeader()
            val state: Int = it.state
            if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED) {
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                currentBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                hideDealList()
            }
        } ?: run {
            resetDrawerHeader()
        };
    }


    /*
      ALERTS
     */

    private fun showAlertDialogNoGps() {
        // Shown after location permission is denied. The positive button opens location settings;
        // the activity check avoids showing a dialog on a closing activity, and since the dialog
        // is not cancelable, one of its buttons must close it.
        activity?.let {
            if (!it.isFinishing) {
                AlertDialog.Builder(
                    requireActivity(),
                    R.style.AppTheme_Dialog
                ).setTitle(getTranslation("4036.App_locationDialogTitle"))
                    .setMessage(getTranslation("6454.App_locationNotFoundAlertMessage"))
                    .setNegativeButton(getTranslation("3922.App_dialogButtonBack")) { dialog: DialogInterface, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(getTranslation("4035.App_goToSettings")) { _, _ ->
                        openLocationSettings()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Shown when the GPS lookup returns no location. The positive button opens the hotel filters
     * so a place can be chosen, which does nothing if no search bar response is stored.
     */
    private fun showLocationNotFoundAlert() {
        activity?.let {
            if (!it.isFinishing) {
                AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
                    .setTitle(getTranslation("6453.App_locationNotFoundAlertTitle"))
                    .setMessage(getTranslation("6454.App_locationNotFoundAlertMessage"))
                    .setNegativeButton(getTranslation("3922.App_dialogButtonBack")) { dialog: DialogInterface, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(getTranslation("6455.App_locationNotFoundAlertSearchButtonTitle")) { _, _ ->
                        openHotelsFilters()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Shown when GPS is off. The negative button has no listener, so it only dismisses the dialog.
     */
    private fun showGPSDisabledDialog() {
        activity?.let {
            if (!it.isFinishing) {
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
                builder.setTitle(getTranslation("4036.App_locationDialogTitle"))
                    .setMessage(getTranslation("4337.App_enableGPSMessage"))
                    .setCancelable(false)
                    .setNegativeButton(getTranslation("4339.App_noButton"), null)
                    .setPositiveButton(getTranslation("4338.App_yesButton")) { _: DialogInterface?, _: Int ->
                        openLocationSettings()
                    }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
    }

    private fun openLocationSettings() {
        // Any result from the settings screen, including a plain return, runs useCurrentLocation
        // again, which checks GPS and permission afresh.
        launchLocationSourceSettingsActivity(object : OnActivityResult {
            override fun onResult(result: ActivityResult) {
                     useCurrentLocation()
            } })
    }


    //GPS

    private fun useCurrentLocation() {
        // Three outcomes. A usable GPS fix reloads the list, updates the server and the title, and
        // moves the map. A null fix shows the not-found alert. Unusable GPS leads to the
        // permission request or the GPS dialog.
        locationService?.let { service ->
            if (service.canUseGPS) {
                showLoader()
                service.getCurrentLocation { location ->
                    if (location != null) {
                        val latitude: Double = location.latitude
                        val longitude: Double = location.longitude
                        updateNearbyList(latitude, longitude)
                        hotelSearchBarResponse?.let {
                            // Unlike setupCurrentLocation, the callback here puts the server's new
                            // title into the search bar.
                            updateSearchBarLocation(
                                null,
                                latitude,
                                longitude,
                                it.searchBar.fromDate,
                                it.searchBar.tillDate,
                                it.getNumRooms(),
                                it.searchBar.dateShortcutId
                            ) { response ->
                                updateSearchBarCity(response.searchBar.title)
                            }
                        }

                        // The map update is posted to the main dispatcher after the list load has
                        // started.
                        CoroutineScope(Dispatchers.Main).launch {
                            updateMapLocation(latitude, longitude)
                        }
                        hideLoader()
                    } else {
                        hideLoader()
                        showLocationNotFoundAlert()
                    }
                }
            } else {
                hideLoader()

                // canUseGPS false while isGPSEnabled is true leads to the permission request; both
                // false leads to the GPS settings dialog.
                if (service.isGPSEnabled) {
                    requestSystemLocationPermissions()
                } else {
                    showGPSDisabledDialog()
                }
            }
        } ?: run {
            // With no location service, only the loader is cleared.
            hideLoader()
        }
    }


    //NEARBY

    fun updateNearbyList(latitude: Double, longitude: Double) {
        // The map is set up or recentred first, so it exists before any deals load.
        setupInitialMapRegion(latitude, longitude)

        val point = Utils.getPoint(latitude, longitude)

        // The dated query needs a stored response with both dates non-empty. Example: fromDate ""
        // or no response at all falls through to the plain nearby query at the same point.
        hotelSearchBarResponse?.let { response ->
            if (response.searchBar.fromDate != null && response.searchBar.tillDate != null) {
                val dateFrom = response.searchBar.fromDate ?: ""
                val dateTo = response.searchBar.tillDate ?: ""
                if (dateFrom.isNotEmpty() && dateTo.isNotEmpty()) {
                    loadNearbyList(
                        point,
                        dateFrom,
                        dateTo,
                        response.getNumRooms(),
                        response.searchBar.inclusive
                    )
                    // Returns here so the plain query below does not also run.
                    return
                }
            }
        }
        loadNearbyList(point)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The orientation is recorded on every device; only tablets go on to reload.
        PersonalizationIndex.setOrientation(newConfig.orientation)
        if (!Application.isTablet()) {
            return
        }

        showLoader()
        // On tablets the list is rebuilt at the stored coordinates, so a new adapter and grid
        // layout manager are made for the new configuration; without stored coordinates, only the
        // loader flickers.
        hotelSearchBarResponse?.let {
            if (it.searchBar.latitude == null || it.searchBar.longitude == null) return@let
            pagedListAdapter = null
            it.searchBar.latitude.let { latitude ->
                it.searchBar.longitude.let { longitude ->
                    updateNearbyList(latitude!!, longitude!!)
                }
            }
        }
        hideLoader()
    }

    private fun setupInitialMapRegion(latitude: Double, longitude: Double) {

        // An existing map is only recentred; nothing else about it changes.
        if (dealsMapFragment != null) {
            dealsMapFragment?.setupInitialMapRegion(latitude, longitude)
            return
        }

        // The first call creates the map at zoom 8.0, with dates and rooms from the stored
        // response (0 rooms when none is stored), this fragment as its listener and the search bar
        // view. With no activity, nothing is created and the next call tries again.
        activity?.let { a ->
            val topMargin = viewMeasurement.calculateMyLocationButtonTopMargin(requireView().findViewById<ConstraintLayout>(R.id.searchBarView))
            dealsMapFragment = DealsMapFragment.newHotelsInstance(
                latitude,
                longitude,
                8.0f,
                topMargin,
                hotelSearchBarResponse?.searchBar?.fromDate,
                hotelSearchBarResponse?.searchBar?.tillDate,
                hotelSearchBarResponse?.getNumRooms() ?: 0,
                this, requireView().findViewById(R.id.searchBarView)
            )

            dealsMapFragment?.let { frag ->
                val transaction = a.supportFragmentManager.beginTransaction()
                transaction.add(requireView().findViewById<FrameLayout>(R.id.hotelFragmentContainer).id, frag)
                // commitAllowingStateLoss lets the map be added even after the activity has saved
                // its state, at the cost of that addition not being restored.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    fun loadNearbyList(point: String, fromDate: String? = null, tillDate: String? = null, amount: Int? = null, isInclusive : Boolean? = null) {
        showLoader()
        // Nulling first forces initializeAdapter to build a fresh adapter and reattach it to the
        // list.
        pagedListAdapter = null
        initializeAdapter()
        // The timestamp marks when the load started; shouldReloadFromInterval measures from it.
        latestReload = Date()
        // Clears any empty state from the previous load; onHotelDealsEmptyStateEvent shows it
        // again if needed.
        pagedListAdapter?.showEmptyState(false)
        emptyStateContainer?.let { it.gone() }

        // The dated query needs all four values. Any missing one falls back to the plain nearby
        // query. Each collection submits only to the adapter made for its own load, so an earlier
        // load never overwrites a newer one.
        val adapter = pagedListAdapter
        if(fromDate != null && tillDate != null && amount != null && isInclusive != null) {
            // Launched in the view's lifecycle scope, so collection stops when the view is
            // destroyed; collectLatest drops work on an older page set when a newer one is
            // emitted.
            this.viewLifecycleOwner.lifecycleScope.launch {
                viewModel.fetchHotelDeals(
                    requireContext(), fromDate, tillDate, amount, point, isInclusive
                ).collectLatest { adapter?.submitData(it) }
            }
        } else {
            this.viewLifecycleOwner.lifecycleScope.launch {
                viewModel.fetchNearbyHotelDeals(
                    requireContext(), point
                ).collectLatest { adapter?.submitData(it) }

            }
        }
        // The loader is hidden once both collections have been launched, without waiting for data.
        hideLoader()
    }

    private fun setDrawerTitle() {
        // Sets the drawer title and makes a tap on the drawer header expand the sheet; before the
        // sheet is built, the tap does nothing.
        requireView().findViewById<TextView>(R.id.drawerTitle)?.let {
            it.text = getTranslation("7637.App_nearbyDrawerListTitle")
        }

        requireView().findViewById<LinearLayout>(R.id.drawerHeaderView)?.let {
            it.setOnClickListener {
                bottomSheetBehavior?.let { sheet ->
                    sheet.state = BottomSheetBehavior.STATE_EXPANDED
                }}
        }
    }


    //NEARBY ADAPTER

    fun initializeAdapter() {
        // A no-op while an adapter exists, so loadNearbyList must null it to get a new one.
        if (pagedListAdapter != null) return

        setDrawerTitle()

        // The first callback sets didOpenDeal so the return from a deal skips the reload in
        // onResume; the other two callbacks are empty.
        pagedListAdapter = NearbyDealsPagedListAdapter(
            requireActivity(),
            { didOpenDeal = true },
            {},
            {},
            false)

        val recyclerView: RecyclerView = requireView().findViewById(R.id.drawer_deal_list)
        recyclerView.layoutManager = getGridLayoutManager()
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(20)
        // Removes the previous touch listener before attaching one bound to the current sheet
        // behaviour.
        itemTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        itemTouchListener = SDOnItemTouchListener(bottomSheetBehavior).also { recyclerView.addOnItemTouchListener(it) }
        // A one-shot listener: after the next layout it refreshes the adapter and relayouts the
        // sheet container, then removes itself so it runs once per adapter.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pagedListAdapter?.notifyDataSetChanged()
                val bottomSheetLayout =
                    requireView().findViewById<LinearLayout>(R.id.container)
                bottomSheetLayout.requestLayout()
                bottomSheetLayout.invalidate()
                requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        pagedListAdapter?.let {
            recyclerView.adapter = it
            // The adapter is given this fragment, not the view, as its lifecycle owner.
            it.setLifecycleOwner(this)
        }
    }

    fun calculateSpanSize(position: Int, spanCount: Int): Int {
        // Falls back to one column per item when there is no adapter.
        return pagedListAdapter?.calculateSpanSize(position, spanCount) ?: 1
    }

    override fun getGridLayoutManager(): GridLayoutManager  {
        // The column count comes from calculateColumns for the current activity, and predictive
        // item animations are turned off.
        val mSpanCount = calculateColumns(requireActivity())

        val gridLayoutManager = object : GridLayoutManager(activity, mSpanCount) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }

        // Only tablets get a custom span lookup; on phones every item takes one span. Example with
        // 3 columns: a header or empty-state row takes 3, and other items take whatever the
        // adapter's calculateSpanSize returns.
        if (Application.isTablet()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    pagedListAdapter?.let { adapter ->
                        // Empty-state and header views take the full row
                        if (adapter.getItemViewType(position) == NearbyDealsPagedListAdapter.TYPE_EMPTY_STATE || adapter.getItemViewType(position) == NearbyDealsPagedListAdapter.TYPE_HEADER) {
                            return mSpanCount
                        }
                    }
                    return calculateSpanSize(position, mSpanCount)
                }
            }
        }

        return gridLayoutManager
    }


    //PERMISSION

    private fun requestSystemLocationPermissions() {
        // A grant retries useCurrentLocation with the loader shown; a denial shows the dialog
        // offering location settings.
        locationService?.requestPermission(callback = object : OnPermissionRequestCallback {
            override fun onPermissionGranted() {
                showLoader()
                useCurrentLocation()
            }
            override fun onPermissionDenied() {
                showAlertDialogNoGps()
            }
        })
    }

    fun updateMapLocation(
        latitude: Double,
        longitude: Double
    ) {
        // Does nothing until the map fragment has been created.
        dealsMapFragment?.updateSelectedLocation(latitude, longitude)
    }

    //SEARCH BAR

    fun updateSearchBarLocation(location: String?, latitude: Double, longitude: Double, date: String?, tillDate: String?,
                                        amount: Int, dateShortcutId: Int?, callback:(searchBar: HotelSearchBarResponse) -> Unit ) {
        // Arguments are passed in the order the request constructor expects: coordinates, place
        // name, room count, dates, shortcut.
        val searchBarRequest  = HotelSearchBarRequest(
            latitude,
            longitude,
            location,
            amount,
            date,
            tillDate,
            dateShortcutId,
        )
        SearchBarRepository.updateHotelSearchBar(searchBarRequest, object : RepositoryCallback<HotelSearchBarResponse, String> {
            override fun onResponse(data: HotelSearchBarResponse) {
                // A successful reply replaces the stored response before the callback runs, so
                // later reloads compare against the server's version. A failure changes nothing
                // and skips the callback.
                this@HotelFragment.hotelSearchBarResponse = data
                callback(data)
            }

            override fun onFailure(error: String) {}
        })

    }

    fun hideDealList() {
        // Only posts ShowOverlayEvent on the bus; its subscribers decide what is shown.
        BusProvider.getInstance().post(ShowOverlayEvent())
    }

    private fun selectLocationFilter() {
        openHotelsFilters()
    }

    /*
     LISTENERS
    */

    override fun updateLanguage(): Boolean {
        // Before the first setup there is nothing to refresh. After it, the drawer title is
        // retranslated and the search bar is reloaded with forced set, so it is applied even if
        // unchanged.
        if (mustInitialize) return true
        setDrawerTitle()
        reloadSearchBar(true)
        return true
    }

    override fun onCurrentLocationButtonClick() {
        // Uses the same path as returning from location settings, including permission and GPS
        // dialogs.
        useCurrentLocation()
    }

    override fun onActiveTabClicked() {}

    override fun onOptionBarVisibility(visible: Boolean) {
        // Inverted on purpose: true hides the overlay (INVISIBLE), false shows it.
        requireView().findViewById<FrameLayout>(R.id.optionBarOverlay).visibility =
            if (visible) View.INVISIBLE else View.VISIBLE
    }


    override fun onBottomSheetBehaviourChanged(behaviourInt: Int) {
        // The list is scrolled to the top before the caller's state is applied; this is ignored
        // before the sheet is built.
        bottomSheetBehavior?.let {
            resetDrawerHeader()
            it.state = behaviourInt
        }
    }

    private fun openHotelsFilters() {
        // Needs a stored search bar response. didOpenFilters is set before launching, so the
        // resume on return skips the reload; the result goes to HotelOpenHotelsFiltersResult
        // together with the response and this fragment.
        hotelSearchBarResponse?.let { response ->
            didOpenFilters = true
            launchHotelsFiltersActivity(HotelsFiltersActivityBundle(response), HotelOpenHotelsFiltersResult(response, this))
        }
    }

    private fun updateSearchBarDescription(description: String?) {
        // Sets the same description on the search bar and on the top header; a null description
        // shows as empty text.
        requireView().findViewById<TextView>(R.id.searchBarLocationSubTitle)?.let {
            it.text = description
        }

        topHeaderSubTitle?.let {
            it.text = description
        }
    }

    override fun onFavoritesDealListChanged() {}

    override fun onFavoritesListChanged() {}

    override fun onFavoritesBadgeChanged(badge: Badge?) {}


    @Subscribe
    fun onHotelDealsEmptyStateEvent(event: HotelDealsEmptyStateEvent) {
        // The empty state is shown only when the stored response has both coordinates; otherwise
        // the event is ignored. It is hidden again at the next loadNearbyList.
        hotelSearchBarResponse?.let { response ->
            response.searchBar.latitude?.let { latitude ->
                response.searchBar.longitude?.let { longitude ->
                    pagedListAdapter?.showEmptyState(true)
                    emptyStateContainer?.let { it.visible() }
                }
            }
        }
    }

    fun showTopHeader() {
        topHeader?.let {
            // Animates only from GONE, so repeated onSlide calls above the threshold do not
            // restart the slide.
            if (it.visibility == View.GONE) {
                it.startAnimation(animator.slideDown)
                it.visible()
            }
        }

        // The search bar and top header are never visible together: showing one hides the other.
        requireView().findViewById<ConstraintLayout>(R.id.searchBarView).gone()
    }

    fun hideTopHeader() {
        topHeader?.let {
            // Animates only from VISIBLE, mirroring showTopHeader; the search bar is shown on
            // every call.
            if (it.visibility == View.VISIBLE) {
                it.startAnimation(animator.slideUp)
                it.gone()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.searchBarView).visible()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the top header and the search bar route here. While the map overlay is visible,
            // a tap closes the overlay instead of opening filters; before the map exists, taps do
            // nothing.
            R.id.item_searchbar,
            R.id.searchBarView -> {
                dealsMapFragment?.let {
                    if (it.isOverlayVisible()) {
                        it.onOverlayClicked()
                    } else {
                        openHotelsFilters()
                    }
                }
            }
        }
    }

    private fun setupEmptyStateView() {
        emptyStateTitle?.let {
            it.text = getTranslation("11998.App_SearchDataHotelsEmptyStateTitle")
        }
        emptyStateMessage?.let {
            it.text = getTranslation("11999.App_SearchDataHotelsEmptyStateMessage")
        }
        emptyStateButton?.let { button ->
            button.text = getTranslation("12000.App_SearchDataHotelsEmptyStateButton")
            // Opens the same filters screen, which requires a stored search bar response.
            button.setOnClickListener { openHotelsFilters() }
        }
    }
}
