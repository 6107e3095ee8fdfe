/*
 * Drives the home tab: it inflates the layout, registers on the event bus, starts the planning
 * flow through HomeViewModel and places a DealListFragment in the activity's fragment container to
 * show the deals. Two coroutine collectors read EventHandler and FilterEventHandler and turn their
 * shared-flow events into UI actions, such as loading the popular category, forwarding deeplinks,
 * reloading the planning or redrawing the filter badge. The fragment field is the main shared
 * state. handleOnInitialStart clears it so that goToDealCategoryList builds a fresh list, and most
 * other paths act only while it is set. Bus registration in onViewCreated is balanced by
 * unregistration in onDestroyView.
 */
package app.nl.galralix.fragment.home

import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.nl.galralix.MainActivity
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.OopsieEvent
import app.nl.galralix.extension.visible
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedAfterEmptyListEvent
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.features.search.ui.DealListSearchViewModel
import app.nl.galralix.fragment.DealListFragment
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.PlanningHelper
import app.nl.galralix.interfaces.TabBarFragment
import app.nl.galralix.models.bundle.CitySelectBundle
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.rest.service.RequestedFrom
import app.nl.galralix.utils.MapMarkerProvider
import app.nl.galralix.utils.favorite.FavoritesService
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.otto.Subscribe
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HomeFragment : SDBaseFragment(), PlanningHelper, CitySelectHelper, TabBarFragment {

    //region Variables
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * The DealListFragment committed into R.id.fragment_container. Null means none has been built
     * yet, or handleOnInitialStart has cleared it to force a new one.
     */
    internal var fragment: DealListFragment? = null
    private var searchViewModel: DealListSearchViewModel? = null
    /**
     * Stored by updateSearchQuery and consumed once by handleSearchQuery, which clears it after
     * handing it to TweakWiseFlowManager.
     */
    private var searchQuery: String? = null
    private var badge: BadgeDrawable? = null
    private var onActivityResultHandler: OnActivityResultHandler? = null
    /**
     * Set by the bus event and checked in onResume, which resets it, so the recently visited load
     * runs once per event.
     */
    var shouldFetchRecentlyVisited = false
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the parent fragment when this one is nested, otherwise this fragment.
        // launchCitySelect picks the same target.
        onActivityResultHandler = OnActivityResultHandler(parentFragment ?: this)

        // Stays null when there is no context at this point, and updateFilterMenuItemBadge passes
        // it to the view model as it is.
        badge = context?.let { BadgeDrawable.create(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MapMarkerProvider.configure(layoutInflater, container)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    @Subscribe
    fun onPersonalizationFetchRecentlyVisitedAfterEmptyListEvent(personalizationFetchRecentlyVisitedAfterEmptyListEvent: PersonalizationFetchRecentlyVisitedAfterEmptyListEvent) {
        // Only records the request. The actual fetch waits until the next onResume.
        shouldFetchRecentlyVisited = true
    }

    @Subscribe
    fun onOopsieResolved(oopsieEvent: OopsieEvent) {
        // The planning flow restarts only when the view model reports no planning; otherwise the
        // event is ignored.
        if (homeViewModel.getHasNoPlanning()) {
            configurePlanning()
        }
    }

    private fun loadRecentlyVisited(onRecentlyVisitedFetched: () -> Unit) {
        // When the planning item LiveData has no value, the callback never runs, so the caller's
        // follow-up step is skipped.
        homeViewModel.personalizationPlanningItemHome.value?.loadRecentlyVisited {
            onRecentlyVisitedFetched()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusProvider.getInstance().register(this)

        // Top padding is the app bar's height at this point in the lifecycle plus statusBarHeight.
        requireView().findViewById<AppBarLayout>(R.id.menuAppBar)?.setPadding(
            0,
            requireView().findViewById<AppBarLayout>(R.id.menuAppBar).height + statusBarHeight,
            0,
            0)
        mainActivityReference?.setStatusBarColor(MainActivity.HOME)

        /**
         * Reload the initial deal list whenever the orientation changes
         */
        if (activity is MainActivity) {
            (requireActivity() as MainActivity).currentOrientation.observe(viewLifecycleOwner, Observer {
                // Each orientation emission stores the new orientation, shows the loader and
                // reloads the list as an initial start. The loader is hidden in
                // handleOnInitialStart once an OnInitialStart event reaches setEventsListener.
                PersonalizationIndex.setOrientation(it)
                showLoader()

                lifecycleScope.launch {
                    homeViewModel.updateDealList(Event.OnInitialStart) {
                    }
                }
            })
        }

        configurePlanning()

        // Each collector gets its own coroutine because collect suspends for as long as the flow
        // lives; in a single launch the second collector would never start. Both are tied to the
        // view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            setEventsListener()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            setFilterEventsListener()
        }
    }

    /**
     * If a non-empty geo point is pending, nearby cities are fetched once and the point is
     * cleared, so later ShowPlanning events don't fetch again. The refresh flag is true only when
     * a city is selected.
     */
    private fun planningDidLoad() {
        fragment?.let { fragment ->
            homeViewModel.selectedGeoPoint?.let {
                if (it.isNotEmpty()) {
                    getNearbyCityList(it)
                    homeViewModel.selectedGeoPoint = null
                }
            }
            fragment.refresh(fragment.selectedCity != null)
            fragment.scrollToTop(false)
        }
    }

    private fun handleOnInitialStart() {
        // Acts only when a list fragment exists. It clears the field so goToDealCategoryList
        // creates a new fragment instead of just reassembling. With no fragment nothing happens,
        // including hideLoader.
        fragment?.let {
            fragment = null
            homeViewModel.filterActionHandler(FilterEvent.FilterTagCloudResults("popular"))
            goToDealCategoryList()
            hideLoader()
        }
    }

    private suspend fun setEventsListener() {
        EventHandler.eventFlow.asSharedFlow().collect { event ->
            when (event) {
                is Event.GoToPopularDeals -> {
                    lifecycleScope.launch {
                        fragment?.loadCategory("popular")
                    }
                }
                is Event.OnInitialStart -> {
                    handleOnInitialStart()
                }
                is Event.Deeplink -> loadTagCloudAndDeeplink(event.actionSearchResultDeeplink)
                is Event.ShowPlanning -> planningDidLoad()
                is Event.LaunchCityPlanning -> showPlanning()
                is Event.UpdateBadge -> updateFilterMenuItemBadge()
                is Event.LaunchCitySelect -> showCitySelector(true)
                is Event.LaunchNearby -> {
                    // return@collect leaves only this event's lambda, and collection continues
                    // with the next event.
                    if (activity == null) return@collect
                    mainActivityReference?.updateNearbyFilter()
                }
                else -> {}
            }
        }
    }

    private suspend fun setFilterEventsListener() {
        FilterEventHandler.eventFlow.asSharedFlow().collect { event ->
            event?.let { homeViewModel.filterActionHandler(it) }
            updateFilterMenuItemBadge()
        }
    }

    private fun configurePlanning() {
        // The block runs when the view model's planning flow invokes it. The orientation is
        // recorded before the data load starts.
        homeViewModel.startPlanningFlow {
            activity?.resources?.configuration?.orientation?.let {
                PersonalizationIndex.setOrientation(it)
            }

            showLoader()
            initializeUIAndLoadData()
        }
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<Toolbar>(R.id.toolbar)?.title = ""

        // If the city changed during a search, the list is refreshed before currentCity takes the
        // new selectedCity.
        if (homeViewModel.didCityChangeWhileSearching()) clearSearchQuery()
        homeViewModel.currentCity.value = selectedCity

        if(shouldFetchRecentlyVisited) {
            loadRecentlyVisited {
                configurePlanning()
            }

            // The child fragment gets the flag too, while this fragment's own flag is reset below.
            fragment?.let {
                it.shouldFetchRecentlyVisited = true
            }
            shouldFetchRecentlyVisited = false
        }

        showLightStatusBarIcon(false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Matches the register call in onViewCreated, so each view lifetime registers once and
        // unregisters once.
        BusProvider.getInstance().unregister(this)
        super.onDestroyView()
    }

    private fun launchCitySelect(bundle: CitySelectBundle) {
        (parentFragment ?: this).let {
            onActivityResultHandler?.let { handler ->
                homeViewModel.launchCitySelect(bundle, handler, it) {
                    lifecycleScope.launch {
                        showPlanning()
                    }
                }
            }
        }
    }

    private fun showCitySelector(backButton: Boolean) {
        // Every caller in this class passes true for backButton.
        val bundle = CitySelectBundle(backButton, cities, selectedCity)
        launchCitySelect(bundle)
    }

    private fun initializeUIAndLoadData() {

        // An early exit while the activity is finishing still hides the loader.
        if (activity?.isFinishing == true) {
            hideLoader()
            return
        }

        // showPlanning suspends, so it is launched, and the steps below don't wait for it to
        // finish.
        lifecycleScope.launch {
            showPlanning()
        }

        setupWindowAnimations()
        handleSearchQuery()

        FavoritesService.getInstance().reloadFavorites()
        loadWhatsAppButton()
        hideLoader()
    }

    /**
     * Sets up the toolbar and badge first, then asks the view model to rebuild the list for a
     * ShowPlanning event.
     */
    internal suspend fun showPlanning() {
        setToolbar()
        updateFilterMenuItemBadge()
        homeViewModel.updateDealList(Event.ShowPlanning) {
        }
    }

    /**
     * Runs whenever a list fragment exists: it reassembles the list, refreshes with false and
     * scrolls to the top.
     */
    fun goToTagCloudIfNeeded() {
        fragment?.let {
            homeViewModel.assembleDealList {
            }
            it.refresh(false)
            it.scrollToTop(false)
        }
    }

    fun clearSearchQuery() {
        fragment?.let {
            it.refresh(true)
        }
    }

    //region Toolbar Functionality
    private fun setToolbar() {
        // Tapping the title opens the city selector, and its text is the selected city's header
        // name.
        requireView().findViewById<TextView>(R.id.toolbarTitle)?.let {
            it.visible()
            it.setOnClickListener {
                showCitySelector(true)
            }
            it.text = selectedCity?.headerName
        }

        requireView().findViewById<Toolbar>(R.id.toolbar)?.let {
            it.setOnClickListener {
                fragment?.scrollToTop(false)
            }
        }
    }
    //endregion

    //region Shared Element Transition
    private fun setupWindowAnimations() {
        activity?.let { activity ->
            TransitionInflater.from(activity).inflateTransition(R.transition.activity_slide).let {
                // The cast requires R.transition.activity_slide to inflate to a Slide.
                val window = activity.window
                window?.let { window ->
                    window.exitTransition = it as Slide
                }
            }
        }
    }
    //endregion

    private fun getNearbyCityList(geoPoint: String) {
        showLoader()
        // The loader is hidden when the nearby list arrives. The region alert then uses the
        // overlay and title views, and a chosen region re-runs showPlanning.
        homeViewModel.getNearbyCityList(geoPoint) {
            hideLoader()
            homeViewModel.showSelectRegionAlert(activity, requireView().findViewById(R.id.overlay), requireView().findViewById(R.id.toolbarTitle)) {
                lifecycleScope.launch {
                    showPlanning()
                }
            }
        }
    }

    /**
     * A language change restarts the planning flow and always reports true.
     */
    override fun updateLanguage(): Boolean {
        configurePlanning()
        return true
    }

    fun setSelectedTagCloud(tagCloud: String) {
        homeViewModel.setTagCloudCategory(tagCloud)
    }

    fun setSearchResultDeeplink(searchResultDeeplink: SearchResultDeeplink?) {
        // With a selected city, the deeplink's query goes to TweakWiseFlowManager and the planning
        // is loaded by the city's unique. A non-null return hides the loader and ends here.
        // Otherwise a Deeplink event is emitted, which setEventsListener forwards to
        // loadTagCloudAndDeeplink.
        selectedCity?.let { city ->
            showLoader()
            searchResultDeeplink?.getQuery()?.let { query ->
                TweakWiseFlowManager.query = query
            }

            homeViewModel.loadPlanningByUnique(city.unique, RequestedFrom.View.HOME) {
                setToolbar()
                lifecycleScope.launch {
                    homeViewModel.updateDealList(Event.Deeplink(searchResultDeeplink)) {}
                }
            }?.let {
                hideLoader()
                return
            }
        }
        lifecycleScope.launch {
            EventHandler.emitEvent(Event.Deeplink(searchResultDeeplink))
        }
        hideLoader()
    }

    /**
     * A null query is ignored, so an earlier stored query is kept.
     */
    fun updateSearchQuery(query: String?) {
        query?.let {
            searchQuery = it
        }
    }

    private fun loadTagCloudAndDeeplink(searchResultDeeplink: SearchResultDeeplink?) {
        // Hands the deeplink to the current list fragment; with no fragment it does nothing.
        lifecycleScope.launch {
            fragment?.setSearchResultDeeplink(searchResultDeeplink)
        }
    }

    fun forceReloadPlanning() {
        val toolbarTitle = requireView().findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle?.let {
            // The title falls back to an empty string when no city is selected, before the
            // planning restarts.
            it.text = selectedCity?.headerName ?: ""
        }

        configurePlanning()
    }

    private fun goToDealCategoryList() {

        // commitAllowingStateLoss lets the commit go through after state is saved. An
        // IllegalStateException is sent to Crashlytics and retried once with a cleared field. The
        // flag at the retry field is never reset, so later failures are only logged.
        if (fragment == null) {
            fragment = DealListFragment().setHomeViewModel(homeViewModel)
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop)
            try {
                fragment?.let {
                    fragmentTransaction.replace(R.id.fragment_container, it)
                    fragmentTransaction.commitAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                if (retryGoToDealCategoryList) {
                    retryGoToDealCategoryList = false
                    fragment = null
                    goToDealCategoryList()
                }
            }
        } else {
            // An existing fragment is kept and only its list is reassembled.
            fragment?.let {
                homeViewModel.assembleDealList { }
            }
        }
    }

    /**
     * A one-shot retry guard for this instance's whole life.
     */
    private var retryGoToDealCategoryList = true

    fun handleSearchQuery() {
        searchQuery?.let {
            // The stored text is wrapped in a Query and then cleared, so each query is applied
            // once.
            TweakWiseFlowManager.query = Query(it)
            searchQuery = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The search view model is scoped to this fragment, and the deal list is placed once the
        // activity exists.
        searchViewModel = ViewModelProvider(this).get(DealListSearchViewModel::class.java)
        goToDealCategoryList()
    }

    override fun onActiveTabClicked() {
        // Reselecting the active tab scrolls the list to the top with true.
        fragment?.scrollToTop(true)
    }

    fun updateFilterMenuItemBadge() {
        (context as? FragmentActivity)?.findViewById<Toolbar>(R.id.toolbar)?.let {
            homeViewModel.updateBadge(it, badge)
        }
    }
    //endregion

}
