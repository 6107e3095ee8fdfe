/*
 * Runs the Nearby tab. It shows a map child fragment and, in a bottom sheet, a RecyclerView with
 * either a paged list of nearby deals or a sectioned inspiration list. The NearbyViewModel is
 * shared at activity scope, and its search bar decides both the point to search and which list
 * mode to use. applySearchBar, the current-location flow and the search-activity result all end in
 * updateNearbyList or applyInspiration. Before switching modes they null the other mode's adapter
 * field. The sheet's state is mirrored in currentBottomSheetState, which drives the top header,
 * the list header padding and the scrolling behaviour.
 */
package app.nl.galralix.fragment.navigator

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.DealDrawerFragment
import app.nl.galralix.data.adapters.NearbyDealsPagedListAdapter
import app.nl.galralix.data.events.ShowOverlayEvent
import app.nl.galralix.databinding.FragmentNearbyBinding
import app.nl.galralix.extension.dp
import app.nl.galralix.extension.dpToPx
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.ignoreBottomInset
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.setHalfExpandedRatio
import app.nl.galralix.extension.visible
import app.nl.galralix.features.filters.NearbyFilterFlowManager
import app.nl.galralix.features.inspiration.adapter.InspirationAdapter
import app.nl.galralix.features.inspiration.dialogs.InspirationBottomSheetDialog
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.features.inspiration.repository.InspirationsRepository
import app.nl.galralix.features.inspiration.viewholder.DealCardViewHolder
import app.nl.galralix.features.inspiration.viewholder.LoadMoreButtonViewHolder
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.tagcloud.TagCloudViewType
import app.nl.galralix.fragment.DealsMapFragment
import app.nl.galralix.fragment.home.FilterEventHandler
import app.nl.galralix.fragment.home.NearbyFilterEvent
import app.nl.galralix.interfaces.AnimationHelper
import app.nl.galralix.interfaces.FavoritesObserver
import app.nl.galralix.interfaces.NearbyActionListener
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.OnPermissionRequestCallback
import app.nl.galralix.interfaces.TabBarFragment
import app.nl.galralix.models.bundle.TagCloudActivityBundle
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.inspirations.Inspiration
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse
import app.nl.galralix.models.resources.inspirations.buildList
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.searchbar.NearbySearchBar
import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse
import app.nl.galralix.nearby.NearbyViewModel
import app.nl.galralix.repositories.SearchBarRepository
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.view.SDOnItemTouchListener
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The 'Nearby' tab: a map of deals with a draggable deal list in a bottom sheet.
 */
open class NearbyFragment : DealDrawerFragment(), View.OnClickListener,
    NearbyActionListener, FavoritesObserver, AnimationHelper, TabBarFragment {

    /**** PROPERTIES ****/
    var binding: FragmentNearbyBinding? = null
    /**
     * Built lazily by initializeInspirationsAdapter, which returns early while this is non-null.
     * Clearing it to null is therefore how callers force a fresh adapter for a new inspiration.
     */
    private var inspirationAdapter: InspirationAdapter? = null

    /**** BASIC PROPERTIES ****/
    private val DIALOG_PADDING = 16.dp
    /**
     * Non-null only after getInspiration returns an inspiration. It picks which adapter
     * calculateSpanSize asks, and whether configuration changes reload inspirations or nearby
     * deals.
     */
    private var activeInspiration: Inspiration? = null
    private var locationService: LocationService? = null
    /**
     * Set to true in onViewCreated and cleared at the end of the first onResume that runs while
     * this fragment is the active view. The bottom sheet, click listeners and intent extras are
     * therefore set up once per created view.
     */
    private var mustInitialize = true
    /**
     * Holds the coroutine that collects paged nearby deals. It is cancelled before each new load,
     * so only one point's pages are submitted to the adapter.
     */
    private var nearbyListJob: Job? = null
    private var itemTouchListener: SDOnItemTouchListener? = null
    /**
     * Kept so that the listener of the previous inspiration can be removed before a new one is
     * added. Without this, several listeners would each trigger auto-loading.
     */
    private var inspirationScrollListener: InspirationScrollListener? = null
    /**
     * Guard set by autoLoadOnScroll before it requests a next page, so repeated scroll callbacks
     * do not start the same request twice. Every early exit that gives up on the request resets it
     * to false.
     */
    var isLoadingNextPage = false

    var pagedListAdapter: NearbyDealsPagedListAdapter? = null
    var dealsMapFragment: DealsMapFragment? = null
    private var badge: BadgeDrawable? = null
    /**
     * Mirror of the sheet state, kept by the bottom sheet callback and the state setters. It
     * starts half expanded, and initBottomSheetLayout applies it to a newly created behavior.
     */
    private var currentBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED

    lateinit var viewModel: NearbyViewModel
    private var isDrawerOpen = false
    /**
     * Cache of the header height last pushed to the adapters. setAdapterHeaderHeight only pushes a
     * value that differs from it. Callers that set it to 0 make the next call compare against 0.
     */
    private var currentDrawerHeaderHeight = 0

    private var topHeader: LinearLayout? = null
    private var topHeaderTitle: AppCompatTextView? = null
    private var topHeaderSubTitle: AppCompatTextView? = null
    /**
     * Identifier of the selected tag or inspiration, sent with nearby and inspiration requests and
     * used for map markers. It defaults to "deal" and also falls back to "deal" when the
     * "tag_cloud" extra is empty.
     */
    internal var selectedIdentifier: String = "deal"

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**** VIEWS OF fragment_nearby ****/
    private val drawerDealList get() = requireView().findViewById<RecyclerView>(R.id.drawer_deal_list)
    /**
     * These view getters look the view up again on every access through requireView(), so reading
     * any of them before onCreateView or after the view is destroyed throws IllegalStateException.
     */
    private val searchBarView get() = requireView().findViewById<ConstraintLayout>(R.id.searchBarView)
    private val container get() = requireView().findViewById<View>(R.id.container)
    private val drawerHeaderView get() = requireView().findViewById<View>(R.id.drawerHeaderView)
    private val drawerTitle get() = requireView().findViewById<TextView>(R.id.drawerTitle)
    private val searchBarLocationTitle get() = requireView().findViewById<TextView>(R.id.searchBarLocationTitle)
    private val searchBarLocationSubTitle get() = requireView().findViewById<TextView>(R.id.searchBarLocationSubTitle)
    private val optionBarOverlay get() = requireView().findViewById<View>(R.id.optionBarOverlay)
    /**
     * Uses binding!!, so it throws if read while binding is null; only buildDealsMapFragment reads
     * it, to find the container id for the map fragment.
     */
    private val nearbyFragmentContainer get() = binding!!.nearbyFragmentContainer

    /**** LIFECYCLE METHODS ****/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize location services for the fragment
        locationService = LocationService(requireActivity())
        // The LocationService is created in onCreate, before any view exists, so the permission
        // launcher is set up before the first location request made from onResume or a click.
        locationService!!.initializePermissionLauncher(requireActivity())

        // The badge is created only when a context is attached; otherwise it stays null and is
        // passed to viewModel.updateBadge as null.
        badge = context?.let {
            BadgeDrawable.create(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The top header views come from the included search bar layout and are cached here, so
        // the show and hide methods can animate them without a lookup.
        binding = FragmentNearbyBinding.inflate(inflater, container, false)
        topHeader = binding?.itemSearchbar?.llDrawerHeaderTop
        topHeaderTitle = binding?.itemSearchbar?.tvTopheaderTitle
        topHeaderSubTitle = binding?.itemSearchbar?.tvTopheaderSubtitle

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The search bar's top margin is adjusted for the status bar before anything else is
        // positioned against it.
        viewMeasurement.modifyStatusBarTopMargin(searchBarView)

        // Initialize top header
        topHeader?.apply {
            // The top header starts the slide-up animation and is then set to gone. That matches
            // the half-expanded starting state, in which only the floating search bar is shown.
            startAnimation(animator.slideUp)
            setOnClickListener(this@NearbyFragment)
            gone()
        }

        // Tablet: white background for the deal list
        if (Application.isTablet()) {
            drawerDealList?.background = ContextCompat.getDrawable(view.context, R.color.white)
        }

        // The provider is keyed on the activity, so the NearbyViewModel instance and its state
        // survive this fragment's view being recreated and are shared with other users in the same
        // activity.
        viewModel = ViewModelProvider(requireActivity())[NearbyViewModel().javaClass]
        // Registered on each view creation but removed only in onDestroy. The three favorites
        // callbacks at the end of the class are empty.
        FavoritesService.getInstance().registerObserver(this)
        mustInitialize = true

        binding?.itemSearchbar?.actionFilter?.setOnClickListener {
            viewModel.openFilterDialog((context as FragmentActivity).supportFragmentManager)
        }

        // Collecting a SharedFlow never completes, so each of the two listeners needs its own
        // coroutine. Both are cancelled when lifecycleScope is cancelled.
        lifecycleScope.launch {
            setEventsListener()
        }

        lifecycleScope.launch {
            setFilterEventsListener()
        }
    }

    /**
     * Subscribes to events sent from the [NearbyViewModel]. Then delegates the handling to
     * the [NearbyEventCollector] class.
     */
    private suspend fun setEventsListener() {
        // asSharedFlow exposes the view model's mutable flow read-only. Every emitted event goes
        // to a NearbyEventsCollector created for this fragment.
        viewModel.eventFlow
            .asSharedFlow()
            .collect(
                NearbyEventsCollector(this@NearbyFragment)
            )
    }

    // Method to reload inspiration deals
    private fun reloadInspirationDeals() {
        // Clearing the field makes applyInspiration build a new adapter, and with it a layout
        // manager whose column count fits the current orientation. If either coordinate is
        // missing, nothing is reloaded.
        viewModel.searchBar?.let { searchBar ->
            val latitude = searchBar.latitude
            val longitude = searchBar.longitude
            if (latitude != null && longitude != null) {
                // Reset the adapter
                inspirationAdapter = null

                // Apply the inspiration
                applyInspiration(
                    latitude,
                    longitude,
                    selectedIdentifier
                )
            }
        }
    }

    // Method to reload nearby deals
    private fun reloadNearbyDeals() {
        // Nulling the paged adapter makes loadNearbyList call initializeNearbyAdapter again, which
        // rebuilds the list's layout manager before the new deals are collected.
        viewModel.searchBar?.let { searchBar ->
            val latitude = searchBar.latitude
            val longitude = searchBar.longitude
            if (latitude != null && longitude != null) {
                // Reset the adapter
                resetPagedListAdapter()

                // Update the nearby deals list
                updateNearbyList(latitude, longitude)
            }
        }
    }

    /**
     * Reloads the nearby list when no inspiration is active.
     */
    @Subscribe
    fun onPersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent(
        personalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent: PersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent
    ) {
        // Received from the bus registered in onResume. It is ignored while an inspiration is
        // shown, so the inspiration list is not replaced by nearby deals.
        if (activeInspiration == null) {
            reloadNearbyDeals()
        }
    }

    /**
     * Scrolls the deal list back to the top.
     */
    override fun onActiveTabClicked() {
        drawerDealList.scrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Bus registration happens on each resume and unregistration only in onDestroy.
        BusProvider.getInstance().register(this)
        // Setup runs only while the main activity reports this fragment as its active view.
        // Location updates and the LiveData observers below are handled regardless.
        if (mainActivityReference?.activeView is NearbyFragment) {
            if (mustInitialize) {
                initBottomSheetLayout()
                setOnClickListeners()
                isDrawerOpen = getBooleanExtra("isDrawerOpen")
                getStringExtra("tag_cloud")?.let {
                    // A present but empty extra becomes "deal". A missing extra leaves
                    // selectedIdentifier unchanged.
                    selectedIdentifier = it.ifEmpty { "deal" }
                }
            }
            // A paged adapter is created only when neither list mode has an adapter, so a restored
            // inspiration list is not replaced on resume.
            if ((pagedListAdapter == null && inspirationAdapter == null)) {
                initializeNearbyAdapter()
            }
            // A pending search bar reload takes priority. Only without one does returning from
            // location settings trigger a location lookup. The did-open flags are reset on that
            // branch only.
            if (viewModel.shouldReloadSearchBar) {
                showLoader()
                reloadSearchBar(viewModel.modifyFilterCriteria)
            } else {
                // Only call useCurrentLocation once if we should
                if (viewModel.didOpenLocationSettings) {
                    showLoader()
                    useCurrentLocation()
                }
                viewModel.resetDidOpenStates()
            }
            // Ensure UI is correct state
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                // The status bar overlay follows the sheet state on every qualifying resume: shown
                // when expanded, hidden otherwise.
                showStatusBarOverlay()
            } else {
                hideStatusBarOverlay()
            }
            mustInitialize = false
        }
        // Location updates are resumed here and paused in onPause, tying them to the resumed
        // period of the fragment.
        if (null != locationService) {
            locationService!!.resumeLocationUpdatesIfNeeded()
        }

        // viewFinishedLoading is posted true when an inspiration list has been submitted. That
        // triggers the deep-link handling, which needs the adapter's list to find the target item.
        viewModel.viewFinishedLoading.observe(viewLifecycleOwner) {
            handleDeeplink()
        }

        viewModel.nearbyFilterResultResponse.observe(viewLifecycleOwner) {
            updateFilterMenuItemBadge()
        }
    }

    private fun handleDeeplink() {
        // Does nothing unless a category slug is pending and the view model finds a matching item
        // in the inspiration adapter's list.
        if (viewModel.inspirationCategorySlug.value != null) {
            val inspirationItem = viewModel.getItemBasedOnSlug(inspirationAdapter?.getList())
            if (inspirationItem != null) {
                inspirationAdapter?.getIndexOfItem(inspirationItem)?.let { index ->
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    // The mirror is updated here by hand because the callback's EXPANDED branch
                    // runs only when the behavior reports the change.
                    currentBottomSheetState = BottomSheetBehavior.STATE_EXPANDED

                    if (viewModel.inspirationCategorySlug.value != null) {
                        lifecycleScope.launch {
                            // The one-second delay gives the expanding sheet and the list time to
                            // lay out. After it, the target row is placed 56 dp below the top of
                            // the list.
                            delay(1000)
                            val topOffset = 56.dpToPx
                            (drawerDealList.layoutManager as? LinearLayoutManager)?.let {
                                it.scrollToPositionWithOffset(index, topOffset)
                            }
                        }

                        // Clear the selected category slug
                        viewModel.inspirationCategorySlug.postValue(null)
                        // Both values are cleared with postValue, so the slug and its category are
                        // not applied again the next time viewFinishedLoading fires.
                        viewModel.inspirationCategoryFromSlug.postValue(null)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with resumeLocationUpdatesIfNeeded in onResume.
        locationService?.pauseLocationUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both registrations made in onResume and onViewCreated are removed here, at the end of
        // the fragment's life rather than with the view.
        BusProvider.getInstance().unregister(this)
        FavoritesService.getInstance().removeObserver(this)
    }

    /**
     * Picks up event handling by the [searchBarView].
     */
    private fun setOnClickListeners() {
        searchBarView?.setOnClickListener(this)
    }

    /**
     * Sets/resets the state of the drawer.
     */
    private fun initBottomSheetLayout() {
        // Wires the deal list container as a bottom sheet and finishes by applying
        // currentBottomSheetState to it. A behavior built again later reopens in the last tracked
        // state, which starts as half expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(container)

        bottomSheetBehavior?.apply {
            // 48 dp stays visible when collapsed. The half-expanded branch of the callback sets
            // the same value again.
            peekHeight = 48.dp
            setHalfExpandedRatio()
            ignoreBottomInset()
            // With fit-to-contents off, the behavior uses the half-expanded state, which the code
            // here and in setBottomSheetStateHalfExpanded relies on.
            setFitToContents(false)

            // Add callback for bottom sheet behavior
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    var prevSlideOffset = 0f

                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        when (newState) {
                            // A drag that starts while the tracked state is collapsed or expanded
                            // is turned into a jump to expanded. A drag from half expanded is left
                            // to the behavior.
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                if (currentBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED ||
                                    currentBottomSheetState == BottomSheetBehavior.STATE_EXPANDED
                                ) {
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                    currentBottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }

                            // While the sheet settles, the option bar overlay is made invisible.
                            BottomSheetBehavior.STATE_SETTLING ->
                                onOptionBarVisibility(true)

                            // In the expanded state the overlay event is posted and the top header
                            // replaces the search bar. For an inspiration, nested scrolling is
                            // enabled so the list can scroll inside the full-height sheet.
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                currentBottomSheetState = newState
                                hideDealList()
                                showTopHeader()
                                if (activeInspiration != null && !drawerDealList.isNestedScrollingEnabled) {
                                    drawerDealList.isNestedScrollingEnabled = true
                                }
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                currentBottomSheetState = newState
                                resetDrawerHeader()
                            }
                            // Returning to half expanded scrolls the list to its top and sets the
                            // peek height back to 48 dp.
                            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                currentBottomSheetState = newState
                                resetDrawerHeader()
                                this@apply.peekHeight = 48.dp
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                        // At 90 % of the way up or more, the top header is shown before the sheet
                        // reports expanded. Below that, the search bar and drawer header come back
                        // and the map gets the offset to resize its inspiration image. For
                        // example, an offset of 0.5 hides the top header and passes 0.5 to the
                        // map.
                        if (slideOffset >= 0.9) {
                            showTopHeader()
                            if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                                onOptionBarVisibility(true)
                                showTopHeader()
                            }
                        } else {
                            hideTopHeader()
                            drawerHeaderView.visible()
                            dealsMapFragment?.changeInspirationsImageHeight(slideOffset)
                        }
                        prevSlideOffset = slideOffset
                    }
                },
            )
        }?.state = currentBottomSheetState
    }

    /**
     * Posts a [ShowOverlayEvent] so an overlay is shown above map and list.
     */
    fun hideDealList() {
        // Only posts a ShowOverlayEvent on the bus; nothing in this method touches the deal list
        // itself.
        BusProvider.getInstance().post(ShowOverlayEvent())
    }

    /**
     * Scrolls the deal list back to the top.
     */
    fun resetDrawerHeader() {
        drawerDealList.scrollToPosition(0)
    }

    override fun calculateColumns(activity: Activity): Int {
        // Phones always get one column. Tablets get three in landscape and two in portrait, and
        // also two when no context is attached.
        return if (Application.isTablet()) {
            val ctx = context ?: return 2
            val orientation = ctx.resources?.configuration?.orientation
            val windowRotation = orientation == Configuration.ORIENTATION_LANDSCAPE
            if (windowRotation) 3 else 2
        } else {
            1
        }
    }

    private fun initializeNearbyAdapter() {
        // The adapter is built only once per null field. Its three callbacks flag that a deal was
        // opened, open the filter dialog, and apply the deal list with no filter. The list is
        // reconfigured before the adapter is attached.
        if (pagedListAdapter == null) {
            setDrawerHeaderTitle()

            pagedListAdapter = activity?.let {
                NearbyDealsPagedListAdapter(it, {
                    viewModel.didOpenDeal = true
                },
                    {
                        viewModel.openFilterDialog((context as FragmentActivity).supportFragmentManager)
                    },
                    {
                        viewModel.filterActionHandler(NearbyFilterEvent.ApplyDealList(null))
                    }
                )
            }

            configuringDrawerDealList()

            drawerDealList?.adapter = pagedListAdapter
        }
        // Called on every call, including when the adapter already existed, so the adapter always
        // uses this fragment as its lifecycle owner.
        pagedListAdapter?.setLifecycleOwner(this)
    }

    private fun initializeInspirationsAdapter(geoPoint: String) {
        // Skips all work while an adapter exists; callers clear inspirationAdapter first to get a
        // new one bound to the given point string.
        if (inspirationAdapter != null) {
            return
        }
        setDrawerHeaderTitle()

        // Callbacks, in order: a header click opens that category in a bottom sheet dialog, a
        // load-more click fetches the next page for that position, and a third item callback
        // expands the sheet or, if it is already expanded, smooth-scrolls to the item.
        inspirationAdapter = InspirationAdapter(
            Application.isTablet(),
            { position, item -> showCarouselDealsBottomDrawer(item, position, geoPoint) },
            { position, nextPageUrl ->
                fetchNextPage(
                    position,
                    nextPageUrl,
                    geoPoint
                )
            },
            { item ->
                inspirationAdapter?.let { listAdapter ->
                    if (currentBottomSheetState != BottomSheetBehavior.STATE_EXPANDED) {
                        // The first tap only expands the sheet. Scrolling to the item needs a
                        // second tap once the tracked state is expanded.
                        onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_EXPANDED)
                    } else {
                        val listIndex = listAdapter.getIndexOfItem(item)

                        drawerDealList.isNestedScrollingEnabled = true
                        scrollToPosition(listIndex)
                    }
                }
            },
        ).apply {
            if (Application.isTablet()) {
                context?.let {
                    visibleDeals = it.resources.configuration.orientation
                }
            }
        }
        configuringDrawerDealList()
        drawerDealList?.adapter = inspirationAdapter
    }

    private fun scrollToPosition(position: Int) {
        // A negative position, as from an item index that was not found, is ignored instead of
        // being passed to the scroller.
        if (position < 0) {
            return
        }
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                // Snapping to start normally puts the item flush with the top of the list. Adding
                // DIALOG_PADDING stops the scroll that much short, leaving the item a
                // DIALOG_PADDING gap below the top, where the expanded header sits.
                val dy = super.calculateDyToMakeVisible(view, snapPreference)
                // Adjust the scroll distance by adding the dialog padding
                return dy + DIALOG_PADDING
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // startSmoothScroll works through the layout manager, so a list without one does not
        // scroll.
        smoothScroller.targetPosition = position

        drawerDealList.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun configuringDrawerDealList() {
        // The adapter is detached first so the new layout manager is not laid out with the old
        // adapter's items.
        drawerDealList.adapter = null
        drawerDealList?.apply {
            layoutManager = getGridLayoutManager()

            // Item animations are turned off; item changes such as the header height update are
            // applied without animation.
            itemAnimator = null
            isNestedScrollingEnabled = false

            // The fixed-size hint and a cache of 20 off-screen views reduce relayout and rebinding
            // while the sheet is dragged.
            setHasFixedSize(true)
            setItemViewCacheSize(20)

            // The touch listener gets the bottomSheetBehavior held at this moment; assigning a new
            // behavior later does not reach it. The previous one is removed first.
            itemTouchListener?.let { removeOnItemTouchListener(it) }
            itemTouchListener = SDOnItemTouchListener(
                bottomSheetBehavior,
            ).also { addOnItemTouchListener(it) }

            // A one-shot listener: after the next global layout it refreshes the paged adapter,
            // relayouts the sheet container, and then removes itself.
            val globalList = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    pagedListAdapter?.notifyDataSetChanged()

                    container?.let {
                        it.requestLayout()
                        it.invalidate()
                    }

                    drawerDealList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }

            viewTreeObserver.addOnGlobalLayoutListener(globalList)
        }
    }

    fun calculateSpanSize(position: Int, spanCount: Int): Int {
        // The adapter is chosen by the active mode: paged deals when no inspiration is active,
        // inspirations when one is. With neither, each item spans one column.
        return if (pagedListAdapter != null && activeInspiration == null) {
            // Use pagedListAdapter if activeInspiration is null
            pagedListAdapter!!.calculateSpanSize(position, spanCount)
        } else if (activeInspiration != null && inspirationAdapter != null) {
            // Use inspirationAdapter if activeInspiration is not null
            inspirationAdapter!!.calculateSpanSize(position, spanCount)
        } else {
            // Default span size if none of the above conditions are met
            1
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation is recorded for personalization first. Only tablets reload, because only
        // their column count depends on orientation.
        PersonalizationIndex.setOrientation(newConfig.orientation)
        if (Application.isTablet()) {
            if (activeInspiration != null) {
                reloadInspirationDeals()
            } else {
                reloadNearbyDeals()
            }
        }
    }

    override fun getGridLayoutManager(): GridLayoutManager {
        // The column count is read from calculateColumns at creation time, so a later rotation
        // needs a new layout manager.
        val spanCount = calculateColumns(requireActivity())
        val layoutManager = DealListLayoutManager(spanCount, this, activity)
        if (Application.isTablet()) {
            // On phones the span count is 1, so no lookup is set.
            layoutManager.spanSizeLookup = ColumnSpanSizeLookup(spanCount, this)
        }
        return layoutManager
    }

    /**
     * Updates the search bar description for the current search bar.
     */
    private fun updateSelectedTagCloud() {
        // Returns if the fragment is detached. Otherwise it copies the search bar description into
        // both subtitles.
        if (activity == null) {
            return
        }
        val searchBar = viewModel.searchBar

        searchBar?.let { updateSearchbarUIDescription(searchBar.description) }
    }

    fun updateSearchbarUIDescription(description: String?) {
        // Keeps the floating search bar and the top header showing the same description.
        searchBarLocationSubTitle?.text = description
        topHeaderSubTitle?.text = description
    }

    private fun reloadSearchBar(shouldCheckCurrentLocationDistance: Boolean = false) {
        // The flag is passed to SearchBarReloadHandler together with this fragment. getSearchBar
        // shows the loader while the request runs.
        getSearchBar(
            SearchBarReloadHandler(shouldCheckCurrentLocationDistance, this)
        )
    }

    fun shouldReloadFromInterval(): Boolean {
        // False until loadNearbyList has stored a reload time. After that, the stored Date and
        // DEAL_LIST_RELOAD_INTERVAL as a Long are passed to Utils.shouldReload.
        val latestReload = latestReload
        return latestReload != null && Utils.shouldReload(
            latestReload,
            DEAL_LIST_RELOAD_INTERVAL.toLong()
        )
    }

    /**
     * Checks if the given newSearchBar is different from the current viewModel.searchBar.
     */
    private fun shouldApplySearchBar(newSearchBar: NearbySearchBar): Boolean {
        val currentSearchBar = viewModel.searchBar
        // With no current search bar the answer is always true, so the first search bar received
        // is always applied.
        return currentSearchBar?.shouldUpdateComparedTo(newSearchBar) ?: true
    }

    fun applySearchBarIfNeeded(newSearchBar: NearbySearchBar) {
        // Applying from here always asks for the current-location distance check. applySearchBar
        // then uses it only when a search bar was already set.
        if (shouldApplySearchBar(newSearchBar)) {
            val shouldCheckCurrentLocationDistance = true
            applySearchBar(newSearchBar, shouldCheckCurrentLocationDistance)
        }
    }

    internal fun applySearchBar(
        newSearchBar: NearbySearchBar,
        shouldCheckCurrentLocationDistance: Boolean = false
    ) {
        // Captured before the assignment below, so it tells whether this is the first search bar
        // this view model has held.
        val wasNil = viewModel.searchBar == null

        viewModel.searchBar = newSearchBar
        // The identifier always follows the applied search bar, replacing any earlier tag choice.
        selectedIdentifier = newSearchBar.nearbyIdentifier

        updateSelectedTagCloud()

        viewModel.searchBar?.let { searchBar ->
            if (searchBar.hasLocation && searchBar.hasValidCoordinates) {
                updateSearchBarCity(searchBar.title)
                // The filter flow manager receives the point as "latitude,longitude", for example
                // "52.1,5.2".
                NearbyFilterFlowManager.searchBarPoint = "${searchBar.latitude},${searchBar.longitude}"
                when (searchBar.nearbyView) {
                    // Tag mode drops any inspiration and hides its map image. The nearby filter
                    // flow starts only if filter criteria were changed or this is the first search
                    // bar. A nearbyView matching neither type changes nothing here.
                    TagCloudViewType.TAG.type -> {
                        resetInspirationAdapter()
                        currentDrawerHeaderHeight = 0
                        hideInspirationIfNecessary()
                        if (viewModel.modifyFilterCriteria || wasNil) {
                            viewModel.startNearbyFilterFlow()
                            viewModel.modifyFilterCriteria = false
                        }
                    }

                    TagCloudViewType.INSPIRATION.type -> {
                        // A pending filter change takes priority over loading the inspiration. In
                        // that case the flag is cleared and the filter flow is started instead.
                        if (viewModel.modifyFilterCriteria) {
                            viewModel.startNearbyFilterFlow()
                            viewModel.modifyFilterCriteria = false
                        } else {
                            resetPagedListAdapter()
                            currentDrawerHeaderHeight = 0
                            applyInspiration(
                                searchBar.latitude,
                                searchBar.longitude,
                                searchBar.nearbyIdentifier
                            )
                        }
                    }
                }
            } else {
                // A search bar without a usable location falls back to the device position. The
                // distance check is applied only when requested and a search bar was already set.
                setupCurrentLocation(searchBar, shouldCheckCurrentLocationDistance && !wasNil)
            }
        }
    }

    fun applyDealList(latitude: Double?, longitude: Double?) {
        // Both coordinates are required; if either is null, neither the list nor the map
        // inspiration state changes.
        if (latitude != null && longitude != null) {
            updateNearbyList(latitude, longitude)

            hideInspirationIfNecessary()
        }
    }

    /**
     * Hides the inspiration image on the map when the tag view is active.
     */
    fun hideInspirationIfNecessary() {
        // The image is hidden and the filter action shown only when the search bar is in tag mode
        // and the map fragment is visible.
        val shouldHideInspirations = viewModel.searchBar?.nearbyView == TagCloudViewType.TAG.type
        if (shouldHideInspirations && dealsMapFragment?.isVisible == true) {
            dealsMapFragment?.hideInspirationsImage()
            binding?.itemSearchbar?.actionFilter?.visible()
        }
    }

    /**
     * Used for inspirations. Performs an API request to get the inspirations. After getting the
     * inspirations the adapter will update the list.
     *
     * @param latitude Latitude of the search point
     * @param longitude Longitude of the search point
     */
    private fun applyInspiration(
        latitude: Double?,
        longitude: Double?,
        searchbarIdentifier: String,
    ) {
        // Reset deal details
        dealsMapFragment?.closeDealCarousel()
        // Check if both latitude and longitude are available
        if (latitude == null || longitude == null) {
            return
        }

        // Create a point string with latitude and longitude
        val point = "$latitude,$longitude"

        // Set the initial map region
        setupInitialMapRegion(latitude, longitude)

        // If an inspiration is already shown in the expanded sheet, nested scrolling is enabled
        // and the bottom sheet is set up again before the new request.
        if ((activeInspiration != null && currentBottomSheetState == BottomSheetBehavior.STATE_EXPANDED)) {
            drawerDealList.isNestedScrollingEnabled = true
            initBottomSheetLayout()
        }

        // Fetch inspiration data
        getInspiration(searchbarIdentifier, point) { newInspiration ->
            newInspiration?.let { inspiration ->
                // Reset the InspirationAdapter
                resetInspirationAdapter()

                // Assign the new inspiration to the active inspiration
                activeInspiration = inspiration

                // Initialize the InspirationAdapter with the given point
                initializeInspirationsAdapter(point)

                // Set up the RecyclerView for inspirations
                drawerDealList?.apply {
                    // The span count falls back to 1 when the fragment has no activity.
                    val spanCount = activity?.let {
                        calculateColumns(it)
                    } ?: 1

                    // Create and set the GridLayoutManager with the appropriate span count
                    val layoutManager =
                        GridLayoutManager(context, spanCount)
                    // The layout manager set by initializeInspirationsAdapter is replaced here by
                    // a plain GridLayoutManager, whose span sizes NearbySpanSizeLookup decides
                    // from this fragment and the layout manager.
                    layoutManager.spanSizeLookup = NearbySpanSizeLookup(
                        this@NearbyFragment,
                        layoutManager,
                    )
                    setLayoutManager(layoutManager)
                    setBackgroundColor(Color.WHITE)
                }

                // Hide the filter action
                binding?.itemSearchbar?.actionFilter?.invisible()

                dealsMapFragment?.setInspirationImageAndTitle(
                    inspiration.header.mobile,
                    inspiration.text.mobile
                )

                // Replace the previous inspiration's OnScrollListener on the RecyclerView
                drawerDealList?.apply {
                    inspirationScrollListener?.let { removeOnScrollListener(it) }
                    inspirationScrollListener = InspirationScrollListener(
                        this@NearbyFragment,
                        inspiration,
                        point
                    ).also { addOnScrollListener(it) }
                }

                // Build the list
                val list = buildList(inspiration, Application.isTablet())
                // Submit the list to the inspirationAdapter
                inspirationAdapter?.submitList(list)

                // Set the adapter header for the RecyclerView
                drawerDealList.post {
                    setAdapterHeaderHeight()
                }

                // This post is what lets handleDeeplink run: its observer in onResume waits for
                // this signal that the inspiration list exists.
                viewModel.viewFinishedLoading.postValue(true)
            }
        }

        // Set state to STATE_HALF_EXPANDED
        if (!viewModel.inspirationCategorySlug.isInitialized) {
            // The sheet is moved to half expanded only while inspirationCategorySlug has never
            // held a value. Once any value, including null, has been posted, this step is skipped.
            setBottomSheetStateHalfExpanded()
        }
    }

    fun setAdapterHeaderHeight() {
        // The height can't be changed during a layout pass, so the call returns without doing
        // anything. The caller posts it to run after layout.
        val currentlyComputingLayout = drawerDealList?.isComputingLayout ?: false
        if (currentlyComputingLayout) {
            // We need to set this header height after computing layout.
            return
        }
        // Expanded gives a DIALOG_PADDING header. Every other state, including dragging and
        // settling, gives 0.
        val height = when (currentBottomSheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> DIALOG_PADDING
            else -> 0
        }
        // Both adapters get the value, whichever of them exists.
        if (currentDrawerHeaderHeight != height) {
            pagedListAdapter?.setHeaderHeight(height)
            inspirationAdapter?.setHeaderHeight(height)
            currentDrawerHeaderHeight = height
        }
    }

    fun autoLoadOnScroll(recyclerView: RecyclerView, inspiration: Inspiration, point: String) {
        // The cast succeeds for both layout managers this class installs, since both are
        // GridLayoutManager instances. Auto-loading only considers the last fully visible item,
        // and only when that item is a list deal of a category whose own layout for this device is
        // "list" with loadMore set to "auto".
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastItemPosition = inspirationAdapter?.itemCount ?: 0

        // Ensure lastVisibleItemPosition is within bounds of the adapter
        if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition < lastItemPosition) {
            // The bounds check above prevents getItem from being called with -1, which means no
            // item is fully visible, or with a position past the end.
            val layoutItem = inspirationAdapter?.getItem(lastVisibleItemPosition)
            // Check if the last visible item is a ListDeal
            if (layoutItem is InspirationItem.ListDeal) {
                val category =
                    inspiration.categories.find { it.slug == layoutItem.categorySlug }
                val inspirationAdapter = inspirationAdapter
                if (category != null && inspirationAdapter != null) {
                    val layout = if (Application.isTablet()) {
                        category.layout.desktop
                    } else {
                        category.layout.mobile
                    }
                    // Check layoutButton and layoutFormat
                    if (category.layout.loadMore == "auto" && layout == "list" && !category.pagination.isLastPage && !isLoadingNextPage) {
                        // The guard is set before the next page is checked. The branches below
                        // reset it when no request is made.
                        isLoadingNextPage = true
                        val nextPage = category.pagination.nextPage
                        if (nextPage != null) {
                            // The request starts once the visible deal is among the last
                            // itemsPerPage - 1 deals of the category. For example, 30 deals and 10
                            // per page give a threshold of 30 - 9 = 21, so the load starts at deal
                            // index 21 or later.
                            val lastPage =
                                category.pagination.itemsPerPage - 1

                            if (category.deals.indexOf(layoutItem.deal) >= (category.deals.size - lastPage)) {
                                // This converts the position of the visible deal into the position
                                // of the category's last deal, assuming its deals lie in
                                // consecutive rows. For example, visible position 40 at deal index
                                // 25 of 30 gives 40 + (30 - 26) = 44.
                                val getNeededElement =
                                    lastVisibleItemPosition +
                                        (category.deals.size - (category.deals.indexOf(layoutItem.deal) + 1))

                                val nextItem =
                                    inspirationAdapter.getItem(getNeededElement)
                                // The appended page is inserted relative to the category's last
                                // deal row. If that row is not a list deal, no request is made.
                                if (nextItem is InspirationItem.ListDeal) {
                                    fetchNextPageAutoLoad(
                                        nextPage,
                                        point,
                                        nextItem,
                                        getNeededElement,
                                        category
                                    )
                                } else {
                                    isLoadingNextPage = false
                                }
                            } else {
                                isLoadingNextPage = false
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showBottomSheet(
        category: InspirationCategory,
        headerLabel: String,
        evenPosition: Int,
        point: String
    ) {
        // The dialog lists the category's deals under the header label. Tapping a deal opens it
        // through Navigate using the deal's unique value.
        val adapter = InspirationBottomSheetDialog.Builder()
            .setTitle(headerLabel).setItem(category).setData(category.deals).build()
        // The scroll listener starts from the category's current pagination, so paging in the
        // dialog continues after the pages already loaded.
        val scrollListener = InspirationPaginationListener(point, this, adapter)
        scrollListener.pagination = category.pagination
        adapter.setCallback { _, _, deal ->
            Navigate.goToDealForUnique(
                mainActivityReference as AppCompatActivity,
                deal?.unique
            )
        }
        // The dismiss listener receives the position of the header that opened the dialog.
        adapter.setOnDismissListener(InspirationDismissListener(adapter, evenPosition))
        adapter.setScrollListener(scrollListener)

        activity?.let {
            // Shown only while an activity is attached, under DIALOG_TAG.
            adapter.show(it.supportFragmentManager, DIALOG_TAG)
        }
    }

    private fun fetchNextPageAutoLoad(
        nextPageUrl: String,
        searchbarIdentifierOrPoint: String,
        lastDeal: InspirationItem.ListDeal,
        evenPosition: Int,
        category: InspirationCategory
    ) {
        // Nothing is requested without an inspiration adapter. AppendDealsCallback gets the
        // position of the category's last deal row and that deal.
        inspirationAdapter?.let {
            fetchNextPage(
                nextPageUrl,
                searchbarIdentifierOrPoint,
                AppendDealsCallback(evenPosition, category, this, it, lastDeal)
            )
        }
    }

    internal fun fetchNextPage(
        nextPageUrl: String,
        identifierOrPoint: String,
        callback: (inspirationResponse: InspirationDealsResponse) -> Unit
    ) {
        // All next-page requests go through this method; the caller's callback is wrapped in
        // NullSafeResponseCallback before it reaches the repository.
        InspirationsRepository.getDealCategoryNextPage(
            nextPageUrl,
            identifierOrPoint,
            NullSafeResponseCallback(callback)
        )
    }

    private fun fetchNextPage(position: Int, nextPageUrl: String, identifierOrPoint: String) {
        fetchNextPage(nextPageUrl, identifierOrPoint) { inspirationResponse ->
            val deals = inspirationResponse.deals
            val pagination = inspirationResponse.pagination
            // The result is applied only if a view holder is bound at that position when the
            // response arrives. A carousel card updates itself; a load-more button is replaced by
            // the new rows.
            drawerDealList?.findViewHolderForAdapterPosition(position)?.let { holder ->
                when (holder) {
                    is DealCardViewHolder -> {
                        holder.update(inspirationResponse)
                    }

                    is LoadMoreButtonViewHolder -> {
                        inspirationAdapter?.let { it ->
                            val button = it.getItem(position)
                            val header = it.getItem(position - 1)
                            // The row before the button must be a list deal, since its category
                            // slug is copied to the new deals. Otherwise the button stays in
                            // place.
                            if (header is InspirationItem.ListDeal) {
                                it.removeItem(button, position)
                                var counter = position
                                // A new button is added at the old button's position and each deal
                                // is added at the running counter. If addItem inserts before
                                // whatever is at the index, the deals end up above the button: for
                                // a button at 10 and two deals, they land at 10 and 11 and the
                                // button moves to 12.
                                if (!pagination.isLastPage) {
                                    it.addItem(InspirationItem.Button(pagination), counter)
                                }
                                deals.forEach { deal ->
                                    it.addItem(InspirationItem.ListDeal(deal, header.categorySlug), counter)
                                    ++counter
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showCarouselDealsBottomDrawer(
        headerItem: InspirationItem.Header,
        evenPosition: Int,
        point: String
    ) {
        // Categories are matched by index, not by position. With no active inspiration or no
        // match, no dialog opens.
        val categories = activeInspiration?.categories
        val category =
            categories?.firstOrNull { it.index == headerItem.index } ?: return

        showBottomSheet(category, headerItem.label, evenPosition, point)
    }

    private fun getInspiration(
        identifier: String,
        point: String,
        callback: (inspiration: Inspiration?) -> Unit
    ) {
        // The repository is given the identifier and the "latitude,longitude" point; the result
        // reaches the callback through InspirationResultCallback.
        InspirationsRepository.getInspiration(
            identifier,
            point,
            InspirationResultCallback(callback)
        )
    }

    private fun buildDealsMapFragment(latitude: Double?, longitude: Double?) {
        // Only the first call creates the map fragment, and only with both coordinates. Later
        // calls only refresh the inspiration image and title.
        if (dealsMapFragment == null) {
            if (latitude != null && longitude != null) {
                activeInspiration?.let {
                    // With an active inspiration, the map is created in inspiration mode with its
                    // header image and text. Otherwise the plain map is used. Both start at zoom
                    // 8.
                    dealsMapFragment = DealsMapFragment.newInspirationsInstance(
                        latitude,
                        longitude,
                        selectedIdentifier,
                        8F,
                        viewMeasurement.calculateMyLocationButtonTopMargin(
                            searchBarView
                        ),
                        this,
                        searchBarView,
                        it.header.mobile,
                        it.text.mobile
                    )
                } ?: run {
                    dealsMapFragment = DealsMapFragment.newInstance(
                        latitude,
                        longitude,
                        selectedIdentifier,
                        8F,
                        viewMeasurement.calculateMyLocationButtonTopMargin(
                            searchBarView
                        ),
                        this,
                        searchBarView
                    )
                }
            }
            // commitAllowingStateLoss lets the transaction commit even after the activity has
            // saved its state, at the cost of the change possibly not being restored.
            activity?.let {
                dealsMapFragment?.let { fragment ->
                    it.supportFragmentManager
                        .beginTransaction()
                        .add(
                            nearbyFragmentContainer.id,
                            fragment
                        )
                        .commitAllowingStateLoss()
                }
            }
        } else {
            // If the activeInspiration is not null set the image and title
            activeInspiration?.let {
                // For an existing map only the header image and text are changed; its location is
                // left to setupInitialMapRegion.
                dealsMapFragment?.setInspirationImageAndTitle(
                    it.header.mobile,
                    it.text.mobile,
                )
            }
        }
    }

    private fun getSearchBar(callback: (tagCloud: NearbySearchBar) -> Unit) {
        // The loader is hidden on both outcomes, but the callback runs only on success. A failure
        // leaves the current search bar and list in place.
        showLoader()
        SearchBarRepository.getNearbySearchBar(object :
            RepositoryCallback<NearbySearchBarResponse, String> {
            override fun onResponse(data: NearbySearchBarResponse) {
                hideLoader()
                callback.invoke(data.searchBar)
            }

            override fun onFailure(error: String) {
                hideLoader()
            }
        })
    }

    fun updateSearchBarCity(city: String?) {
        // A null city shows as an empty title in both headers and clears the filter flow's stored
        // location name.
        searchBarLocationTitle?.text = city ?: ""
        topHeaderTitle?.text = city ?: ""
        NearbyFilterFlowManager.searchBarLocation = city ?: ""
    }

    private fun updateNearbyList(latitude: Double, longitude: Double) {
        setupInitialMapRegion(latitude, longitude)

        // The list request uses Utils.getPoint, while the filter flow manager is given the plain
        // "latitude,longitude" form.
        val point = Utils.getPoint(latitude, longitude)
        loadNearbyList(point)
        NearbyFilterFlowManager.searchBarPoint = "$latitude,$longitude"
    }

    fun setupInitialMapRegion(latitude: Double, longitude: Double) {
        // The region is set on an existing map fragment. Without one, the elvis branch builds and
        // adds the map instead.
        dealsMapFragment?.setupInitialMapRegion(latitude, longitude) ?: buildDealsMapFragment(
            latitude,
            longitude
        )
    }

    private fun loadNearbyList(point: String) {
        showLoader()
        // A missing paged adapter is created here. If that fails because no activity is attached,
        // the load stops at the next line.
        if (pagedListAdapter == null) {
            initializeNearbyAdapter()
        }
        val adapter = pagedListAdapter ?: return
        drawerDealList.adapter = adapter
        // Recorded before the request starts; shouldReloadFromInterval measures from this time.
        latestReload = Date()

        // collectLatest abandons handling of an older PagingData when a newer one arrives, and
        // cancelling the job stops a previous point's collection.
        nearbyListJob?.cancel()
        nearbyListJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchNearbyDeals(requireContext(), point, selectedIdentifier).collectLatest(
                PagingDataSubmitter(adapter, this@NearbyFragment)::submit
            )
        }

        // The loader is hidden as soon as collection is launched, not when the first page arrives.
        hideLoader()
    }

    private fun setDrawerHeaderTitle() {
        drawerTitle?.text =
            getTranslation("7637.App_nearbyDrawerListTitle")
        // Tapping the drawer header expands the sheet.
        drawerHeaderView?.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun showAlertDialogNoGps() {
        val activity = activity
        // Skipped when the fragment is detached or its activity is finishing, since a dialog can't
        // be shown then. The dialog can be closed only through its buttons.
        if (activity == null || activity.isFinishing) {
            return
        }
        val dialog = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
            .setTitle(getTranslation("4036.App_locationDialogTitle"))
            .setMessage(getTranslation("4037.App_locationDialogMessage"))
            .setNegativeButton(getTranslation("3922.App_dialogButtonBack")) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getTranslation("4035.App_goToSettings")) { _, _ ->
                openLocationSettings()
            }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    private fun setupCurrentLocation(newSearchBar: NearbySearchBar, shouldCheckCurrentLocationDistance: Boolean) {
        // Without GPS use the stored city is used. Without a LocationService nothing happens.
        locationService?.let { service ->
            if (!service.canUseGPS) {
                setupFallbackCityFromDealList()
            } else {
                service.getCurrentLocation { location ->
                    setupCurrentLocationCallback(shouldCheckCurrentLocationDistance, newSearchBar, location)
                }
            }
        }
    }

    private fun setupCurrentLocationCallback(shouldCheckCurrentLocationDistance: Boolean, newSearchBar: NearbySearchBar, location: Location?) {
        // A null location falls back to the stored city. With the distance check on, the location
        // is applied only if the search bar says it should be updated.
        if (location == null) {
            setupFallbackCityFromDealList()
        } else if (shouldCheckCurrentLocationDistance.not() || newSearchBar.shouldUpdateCurrentLocation(
                location
            )) {
            val latitude = location.latitude
            val longitude = location.longitude

            when (newSearchBar.nearbyView) {
                TagCloudViewType.TAG.type -> {
                    resetInspirationAdapter()
                    currentDrawerHeaderHeight = 0
                    setupInitialMapRegion(latitude, longitude)
                    applyDealList(latitude, longitude)
                }

                TagCloudViewType.INSPIRATION.type -> {
                    resetPagedListAdapter()
                    currentDrawerHeaderHeight = 0
                    applyInspiration(
                        latitude,
                        longitude,
                        newSearchBar.nearbyIdentifier
                    )
                }
            }

            updateSearchBarCity(newSearchBar.title)

            // The view model receives the device position with no city name, keeping the search
            // bar's identifier, label and view type.
            viewModel.updateSearchBarLocation(
                null,
                latitude,
                longitude,
                newSearchBar.nearbyIdentifier,
                newSearchBar.nearbyLabel,
                newSearchBar.nearbyView,
                SetupLocationCallback(this)
            )

            // The search bar is reloaded only when a filter change is pending, passing that flag
            // as the distance-check argument.
            if (viewModel.modifyFilterCriteria) {
                reloadSearchBar(viewModel.modifyFilterCriteria)
            }

            NearbyFilterFlowManager.searchBarPoint = "$latitude,$longitude"

            hideLoader()
        }
    }

    private fun setupFallbackCityFromDealList() {
        // Reads the city saved under "selectedCity". The header name updates the titles even when
        // the city has no usable coordinates.
        Application.getModelObject("selectedCity", CityResource::class.java)?.let { cityResource ->
            cityResource.headerName?.let {
                updateSearchBarCity(it)
            }

            cityResource.location?.let { location ->
                if (location.latitude == null || location.longitude == null || location.latitude == 0.0 || location.longitude == 0.0) {
                    // Null or zero coordinates stop only this block; the loader is still hidden
                    // afterwards.
                    return@let
                }
                val latitude = location.latitude
                val longitude = location.longitude
                updateNearbyList(latitude, longitude)
                viewModel.searchBar?.let { searchBar ->
                    viewModel.updateSearchBarLocation(
                        cityResource.headerName,
                        latitude,
                        longitude,
                        searchBar.nearbyIdentifier,
                        searchBar.nearbyLabel,
                        searchBar.nearbyView,
                        { searchbarResponse ->
                            updateSearchbarUIDescription(searchbarResponse.searchBar.description)
                        }
                    )
                }
            }
        }

        // Runs on every path, including when no city is stored.
        hideLoader()
    }

    private fun useCurrentLocation() {
        // Without GPS use, an enabled GPS leads to a permission request and a disabled one to the
        // settings dialog. Both paths call this method again once permission is granted or
        // settings return.
        locationService?.let { service ->
            if (!service.canUseGPS) {
                hideLoader()
                if (service.isGPSEnabled) {
                    requestSystemLocationPermissions()
                } else {
                    showGPSDisabledDialog()
                }
                return
            }
            showLoader()
            service.getCurrentLocation { location ->
                useCurrentLocationCallback(location)
            }
        } ?: kotlin.run {
            hideLoader()
        }
    }

    /**
     * A missing location ends with an alert that offers the search screen instead.
     */
    private fun useCurrentLocationCallback(location: Location?) {
        if (location == null) {
            hideLoader()
            showLocationNotFoundAlert()
            return
        }
        val latitude = location.latitude
        val longitude = location.longitude
        updateNearbyList(latitude, longitude)

        viewModel.searchBar?.let { searchBar ->
            viewModel.updateSearchBarLocation(
                null,
                latitude,
                longitude,
                searchBar.nearbyIdentifier,
                searchBar.nearbyLabel,
                searchBar.nearbyView,
                SearchBarUpdateCallback(this)
            )
        }

        // Execute the coroutine
        CoroutineScope(Dispatchers.Main).launch {
            // After 250 ms the selected location is moved on the map. The coroutine runs on the
            // main dispatcher outside the fragment's lifecycle scope.
            delay(250)
            updateMapLocation(latitude, longitude)
        }
        hideLoader()
    }

    private fun showLocationNotFoundAlert() {
        val activity = activity
        // Guarded like the no-GPS dialog. The positive button opens the nearby search activity.
        if (activity == null || activity.isFinishing) {
            return
        }
        val dialog = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
            .setTitle(getTranslation("6453.App_locationNotFoundAlertTitle"))
            .setMessage(getTranslation("6454.App_locationNotFoundAlertMessage"))
            .setNegativeButton(getTranslation("3922.App_dialogButtonBack")) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getTranslation("6455.App_locationNotFoundAlertSearchButtonTitle")) { _, _ ->
                openSearchBarFilter()
            }
            .setCancelable(false)
            .create()
        dialog.show()
    }
    private fun showGPSDisabledDialog() {
        // The negative button has no listener, so it only closes the dialog.
        if (activity == null) {
            return
        }
        hideLoader()
        val builder = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
        builder.apply {
            setTitle(getTranslation("4036.App_locationDialogTitle"))
                .setMessage(getTranslation("4337.App_enableGPSMessage"))
                .setCancelable(false)
                .setNegativeButton(getTranslation("4339.App_noButton"), null)
                .setPositiveButton(getTranslation("4338.App_yesButton")) { _, _ ->
                    openLocationSettings()
                }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun requestSystemLocationPermissions() {
        // A granted permission shows the loader and retries useCurrentLocation. A denial shows the
        // dialog that leads to location settings.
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

    /**
     * Does nothing until the map fragment exists.
     */
    fun updateMapLocation(latitude: Double, longitude: Double) {
        dealsMapFragment?.apply {
            updateSelectedLocation(latitude, longitude)
        }
    }

    private fun openLocationSettings() {
        // Any result from the settings screen, including cancel, retries useCurrentLocation, which
        // shows the GPS dialog again if location is still unusable.
        launchLocationSourceSettingsActivity(object : OnActivityResult {
            override fun onResult(result: ActivityResult) {
                useCurrentLocation()
            }
        })
    }

    private fun openSearchBarFilter() {
        // Does nothing while the view model has no search bar. The did-open flag is set before the
        // search activity is launched.
        viewModel.searchBar?.let { searchBar ->
            viewModel.didOpenSearchInput = true
            launchNearbySearchActivity(
                TagCloudActivityBundle(searchBar),
                object : OnActivityResult {
                    override fun onResult(result: ActivityResult) {
                        // Only a RESULT_OK result with data is applied; a cancelled search leaves
                        // everything unchanged.
                        if (result.resultCode == Activity.RESULT_OK) {
                            result.data?.let { data ->
                                val cityResource = data.getSerializableExtra("city_key")

                                // Each missing extra falls back to the current search bar's value,
                                // then to "".
                                val nearbyIdentifier =
                                    data.getStringExtra("nearby_identifier").let {
                                        it ?: viewModel.searchBar?.nearbyIdentifier ?: ""
                                    }
                                val nearbyView =
                                    data.getStringExtra("nearby_view").let {
                                        it ?: viewModel.searchBar?.nearbyView ?: ""
                                    }
                                val nearbyLabel =
                                    data.getStringExtra("nearby_label").let {
                                        it ?: viewModel.searchBar?.nearbyLabel ?: ""
                                    }

                                // A different identifier in tag mode updates the map markers and
                                // the filter categories right away, even if no city was returned.
                                if (nearbyIdentifier != selectedIdentifier && nearbyView == TagCloudViewType.TAG.type) {
                                    selectedIdentifier = nearbyIdentifier
                                    NearbyFilterFlowManager.filterCriteria = NearbyFilterFlowManager.filterCriteria
                                        ?.copy(categories = selectedIdentifier)
                                    updateMarkers()
                                }

                                // The remaining steps need a city with both coordinates. Without
                                // them only the tag change above takes effect.
                                if (cityResource == null) {
                                    return@let
                                }
                                val selectedCityResource = cityResource as CityResource
                                // Without coordinates there is no location to apply
                                if (selectedCityResource.location == null) {
                                    return@let
                                }
                                if (selectedCityResource.location!!.latitude == null || selectedCityResource.location!!.longitude == null) {
                                    return@let
                                }
                                val latitude = selectedCityResource.location!!.latitude!!
                                val longitude = selectedCityResource.location!!.longitude!!

                                showLoader()

                                // An empty or missing header name keeps the current search bar
                                // title.
                                if (selectedCityResource.headerName != null && selectedCityResource.headerName!!.isNotEmpty()) {
                                    updateSearchBarCity(selectedCityResource.headerName)
                                } else {
                                    updateSearchBarCity(searchBar.title)
                                }

                                CoroutineScope(Dispatchers.Main).launch {
                                    delay(250)
                                    updateMapLocation(latitude, longitude)
                                }

                                // Only the adapter field of the other mode is cleared. Anything
                                // else in the result waits for the view model's update.
                                when (nearbyView) {
                                    TagCloudViewType.TAG.type -> {
                                        resetInspirationAdapter()
                                    }

                                    TagCloudViewType.INSPIRATION.type -> {
                                        resetPagedListAdapter()
                                    }
                                }

                                NearbyFilterFlowManager.searchBarPoint = "${selectedCityResource.location!!.latitude!!},${selectedCityResource.location!!.longitude!!}"

                                // The new location, identifier, label and view type go to the view
                                // model, and SearchBarResponseHandler receives the response for
                                // this fragment.
                                viewModel.updateSearchBarLocation(
                                    selectedCityResource.headerName,
                                    selectedCityResource.location!!.latitude!!,
                                    selectedCityResource.location!!.longitude!!,
                                    nearbyIdentifier,
                                    nearbyLabel,
                                    nearbyView,
                                    SearchBarResponseHandler(this@NearbyFragment)
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    fun updateMarkers() {
        dealsMapFragment?.updateSelectedTag(selectedIdentifier)
    }

    override fun onClick(v: View?) {
        // Only the search bar, its container and the top header subtitle react, and only once the
        // map fragment exists. A visible map overlay is closed first instead of opening the
        // search.
        val id = v?.id ?: return
        if (id == R.id.item_searchbar || id == R.id.searchBarView || id == R.id.tv_topheader_subtitle) {
            dealsMapFragment?.let {
                if (it.isOverlayVisible) {
                    it.onOverlayClicked()
                } else {
                    openSearchBarFilter()
                }
            }
        }
    }

    override fun updateLanguage(): Boolean {
        // Before the first full resume there is nothing to relabel, so it only reports success.
        // Afterwards the drawer title is refreshed and the search bar reloaded with the distance
        // check.
        if (mustInitialize) {
            return true
        }
        setDrawerHeaderTitle()
        reloadSearchBar(true)
        return true
    }

    override fun onCurrentLocationButtonClick() {
        useCurrentLocation()
    }

    override fun onOptionBarVisibility(visible: Boolean) {
        // The flag describes the option bar, so true hides the overlay and false shows it.
        if (visible) {
            optionBarOverlay.visibility = View.INVISIBLE
        } else {
            optionBarOverlay.visibility = View.VISIBLE
        }
    }

    override fun onBottomSheetBehaviourChanged(state: Int) {
        // Check if bottomSheetBehavior is not null before making the state change
        bottomSheetBehavior?.let {
            // The list is scrolled to its top before the state change, so the sheet never opens
            // mid-list.
            resetDrawerHeader()
            it.state = state
        }
    }

    override fun onNavigationTabSelected() {
        // Re-selecting the tab returns the list to the top and the sheet to half expanded.
        resetDrawerHeader()
        setBottomSheetStateHalfExpanded()
    }

    private fun setBottomSheetStateHalfExpanded() {
        // Only expanded or collapsed sheets are moved. A sheet already half expanded, dragging or
        // settling is left alone.
        bottomSheetBehavior?.let { bottomSheet ->
            if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED || bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                currentBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                hideDealList()
            }
        }
    }

    fun showTopHeader() {
        topHeader?.apply {
            // An already visible header only refreshes the filter badge. A gone header slides in
            // with header padding and the search bar is hidden. An invisible header is left as it
            // is.
            when (visibility) {
                View.VISIBLE -> {
                    updateFilterMenuItemBadge()
                    return
                }

                View.GONE -> {
                    startAnimation(animator.slideDown)
                    visible()
                    pagedListAdapter?.setHeaderHeight(DIALOG_PADDING)
                    inspirationAdapter?.setHeaderHeight(DIALOG_PADDING)
                }

                else -> return
            }
        }
        // Reached only from the gone branch, so the search bar and top header are not both shown.
        searchBarView.gone()
    }

    fun hideTopHeader() {
        topHeader?.apply {
            // Only a visible header is hidden. Hiding it removes the header padding from both
            // adapters and shows the search bar again.
            if (visibility != View.VISIBLE) {
                return
            }
            startAnimation(animator.slideUp)
            gone()
            // Reset all padding here.
            pagedListAdapter?.setHeaderHeight(0)
            inspirationAdapter?.setHeaderHeight(0)
        }
        searchBarView.visible()
    }

    fun setInspirationCategorySlug(inspirationCategorySlug: String?) {
        // Null and the already pending slug are ignored, so the same deep link is not posted
        // twice. postValue delivers the value asynchronously.
        if (inspirationCategorySlug != null && viewModel.inspirationCategorySlug.value != inspirationCategorySlug) {
            viewModel.inspirationCategorySlug.postValue(inspirationCategorySlug)
        }
    }

    // Method to update the menu item badge
    fun updateFilterMenuItemBadge() {
        // Runs only when the filter action view exists. The adapter is given the view model before
        // the badge result is checked.
        binding?.itemSearchbar?.actionFilter?.let { icon ->
            pagedListAdapter?.setViewModel(viewModel)
            viewModel.nearbyFilterResultResponse.value?.let { result ->
                if (result.badge != null) {
                    // When the filter result carries a badge, only the adapter row at position 1
                    // is rebound.
                    pagedListAdapter?.notifyItemChanged(1)
                }
            }
            viewModel.updateBadge(icon, badge)
        }
    }

    private suspend fun setFilterEventsListener() {
        // Non-null events are passed to the view model's filter handler. The badge is refreshed
        // after every event, including null ones.
        FilterEventHandler
            .eventFlow
            .asSharedFlow()
            .collect { event ->
                event?.let { viewModel.filterActionHandler(it) }
                updateFilterMenuItemBadge()
            }
    }

    /**
     * Used for resetting the [InspirationAdapter] when navigating into a new inspiration.
     */
    fun resetInspirationAdapter() {
        // Only the fields are cleared; the RecyclerView keeps its current adapter until another
        // one is assigned.
        activeInspiration = null
        inspirationAdapter = null
    }

    /**
     * Used for resetting the [NearbyDealsPagedListAdapter].
     */
    fun resetPagedListAdapter() {
        // Only the field is cleared. loadNearbyList and initializeNearbyAdapter create and attach
        // a new adapter the next time they run.
        pagedListAdapter = null
    }

    fun updateNearbyFilter() {
        // Both modes are cleared and a pending filter change is flagged, which applySearchBar acts
        // on the next time a search bar is applied.
        resetInspirationAdapter()
        resetPagedListAdapter()
        viewModel.modifyFilterCriteria = true
    }

    fun modifySearchBar(
        nearbyIdentifier: String? = null,
        nearbyLabel: String? = null
    ) {
        // Both arguments are needed to switch tags. The view model's request is made in tag mode
        // using the current coordinates, and its response updates the description and hides the
        // inspiration image.
        if (nearbyIdentifier != null && nearbyLabel != null) {
            NearbyFilterFlowManager.filterCriteria = NearbyFilterFlowManager.filterCriteria
                ?.copy(categories = nearbyIdentifier)
            viewModel.searchBar.let { searchBar ->
                val latitude = searchBar?.latitude
                val longitude = searchBar?.longitude
                if (latitude != null && longitude != null) {
                    viewModel.updateSearchBarLocation(
                        null,
                        latitude,
                        longitude,
                        nearbyIdentifier,
                        nearbyLabel,
                        TagCloudViewType.TAG.type,
                        { searchbarResponse ->
                            updateSearchbarUIDescription(searchbarResponse.searchBar.description)
                            hideInspirationIfNecessary()
                        }
                    )
                }
            }
            selectedIdentifier = nearbyIdentifier
        }
        // These steps run even when no identifier or label was given, so a call with no arguments
        // still clears both adapters and flags a filter change.
        resetInspirationAdapter()
        resetPagedListAdapter()
        viewModel.modifyFilterCriteria = true
    }

    companion object {
        /**
         * Tag under which the inspiration category dialog is shown.
         */
        private const val DIALOG_TAG = "fragment"
        /**
         * Passed as a Long to Utils.shouldReload together with the last reload time.
         */
        private const val DEAL_LIST_RELOAD_INTERVAL = 3600
    }

    /**
     * Set by loadNearbyList. While it is null, shouldReloadFromInterval reports false.
     */
    private var latestReload: Date? = null
    /**
     * These favorites callbacks are empty, so changes reported by FavoritesService have no effect
     * on this fragment.
     */
    override fun onFavoritesListChanged() {}
    override fun onFavoritesBadgeChanged(badge: Badge?) {}
    override fun onFavoritesDealListChanged() {}
}
