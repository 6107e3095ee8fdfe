/*
 * Hosts the home tab. It loads planning data (deals, banners, tag cloud, personalization) for the
 * selected city through PlanningRepository and hands it to PlanningHandler, which fills the child
 * DealListFragment. onActivityCreated creates that child, and onViewCreated registers on the bus,
 * watches orientation and calls setupPlanning. setupPlanning either fetches and then runs startUp,
 * or only reapplies the tag cloud. City changes arrive from the city-select screen or the
 * nearby-city dialog, and both reload planning by the city's unique and redraw. The
 * canFetchPlanning flag is cleared before a load and set again when a load returns or the fragment
 * pauses, which keeps startUp from re-fetching in a loop.
 */
package app.nl.galralix.fragment.navigator

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.nl.galralix.MainActivity
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.OopsieEvent
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedAfterEmptyListEvent
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemHome
import app.nl.galralix.features.planning.PlanningHandler
import app.nl.galralix.features.planning.repository.PlanningRepository
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.features.search.ui.DealListSearchViewModel
import app.nl.galralix.fragment.DealListFragment
import app.nl.galralix.interfaces.CategorySliderHelper
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.PlanningHelper
import app.nl.galralix.interfaces.TabBarFragment
import app.nl.galralix.listener.DealPlanningOnClickListener
import app.nl.galralix.models.bundle.CitySelectBundle
import app.nl.galralix.models.requests.HistoryCityRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.NearbyCityListResource
import app.nl.galralix.models.resources.NearbyCityResource
import app.nl.galralix.models.resources.planning.PlanningResponse
import app.nl.galralix.models.resources.planning.banner.BannerResponse
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.rest.service.RequestedFrom
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.SelectRegionDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.otto.Subscribe
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : SDBaseFragment(), PlanningHelper, CitySelectHelper, DealPlanningOnClickListener, CategorySliderHelper, TabBarFragment {

    /**
     * Selected tag cloud; it starts as "popular", and setSelectedTagCloud never replaces it with a
     * blank value.
     */
    internal var tagCloud = "popular"
    private var selectedGeoPoint: String? = null
    private var personalizationPlanningItem: PersonalizationPlanningItemHome? = null
    /**
     * Allows exactly one retry of the child fragment transaction after an IllegalStateException.
     */
    private var retryGoToDealCategoryList = true

    /**
     * Set by the bus event below and consumed once in onResume.
     */
    var shouldFetchRecentlyVisited = false

    internal var fragment : DealListFragment? = null
    private var searchViewModel: DealListSearchViewModel? = null
    private var searchQuery: String? = null
    private var canFetchPlanning = false
    /**
     * City seen at the last onResume, compared against selectedCity to detect a city switch.
     */
    var currentCity = selectedCity

    private fun didCityChangeWhileSearching(): Boolean {
        // True when either city is null or their slugs differ, e.g. slug "a" at the last resume
        // and "b" now gives true.
        return currentCity == null || (selectedCity == null) || currentCity?.slug != selectedCity?.slug
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_home, container, false)

    @Subscribe
    fun onPersonalizationFetchRecentlyVisitedAfterEmptyListEvent(personalizationFetchRecentlyVisitedAfterEmptyListEvent: PersonalizationFetchRecentlyVisitedAfterEmptyListEvent) {
        shouldFetchRecentlyVisited = true
    }

    @Subscribe
    fun onOopsieResolved(oopsieEvent: OopsieEvent) = setupPlanning()

    private fun loadRecentlyVisited(callback: () -> Unit) {
        // If no planning item has been filled yet, the safe call skips it and the callback never
        // runs.
        personalizationPlanningItem?.loadRecentlyVisited { callback() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusProvider.getInstance().register(this)
        // Pushes the app bar content down by its own height plus the status bar height.
        requireView().findViewById<AppBarLayout>(R.id.menuAppBar)?.setPadding(
            0,
            requireView().findViewById<AppBarLayout>(R.id.menuAppBar).height + getStatusBarHeight(), 0, 0
        )
        getMainActivityReference()?.setStatusBarColor(MainActivity.HOME)

        if (activity is MainActivity) {
            (activity as MainActivity).currentOrientation.observe(viewLifecycleOwner, Observer {
                PersonalizationIndex.setOrientation(it)
                showLoader()
                updateDealListViewPager(planningResponse, bannerResponse, tagCloudResponse) {
                    hideLoader()
                }
            })
        }

        setupPlanning()
    }

    private fun setupPlanning() {
        // Both branches clear canFetchPlanning, so a startUp reached through the fetch path can
        // tell that a load is pending.
        if(shouldFetchPlanning()) {
            canFetchPlanning = false
            loadPlanning()
        } else {
            canFetchPlanning = false
            // On API level 23 and below the full startUp runs. On newer levels only the tag cloud
            // selection is reapplied to the existing child.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) startUp()
            else goToTagCloudIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<Toolbar>(R.id.toolbar)?.title = ""

        // Clears the search when the city changed since the last resume, then records the current
        // city.
        if(didCityChangeWhileSearching()) {
            clearSearchQuery()
        }

        currentCity = selectedCity

        if(shouldFetchRecentlyVisited) {
            // Reloads recently visited items and then redraws via startUp. The child is told to
            // fetch them too.
            loadRecentlyVisited {
                startUp()
            }
            fragment?.setShouldFetchRecentlyVisited(true)
            shouldFetchRecentlyVisited = false
        }

        showLightStatusBarIcon(false)
    }

    override fun onPause() {
        super.onPause()
        // Marks that a later startUp with empty planning data may not start another load.
        canFetchPlanning = true
    }

    private fun loadPlanning() {
        // Records the orientation before fetching so the filled layout matches the screen.
        activity?.resources?.configuration?.orientation?.let {
            PersonalizationIndex.setOrientation(it)
        }

        // Without a selected city nothing is loaded and no loader is shown.
        selectedCity?.let { city ->
            showLoader()
            loadPlanningByUnique(city.unique) {
                startUp()
            }
        }
    }

    private fun loadPlanningByUnique(cityUnique: String, callback: () -> Unit) {
        // With an empty unique no request is made and the callback is never called.
        if (cityUnique.isNotEmpty()) {
            // The callback stores whatever came back, possibly nulls, ignores the throwable, sets
            // canFetchPlanning and stamps the load time. It then calls the caller's continuation.
            PlanningRepository.getPlanning(
                cityUnique,
                RequestedFrom.View.HOME
            ) { planningResponse, bannerResponse, tagCloudResponse, personalizationViewModel, throwable ->
                canFetchPlanning = true
                this.planningResponse = planningResponse
                this.bannerResponse = bannerResponse
                this.tagCloudResponse = tagCloudResponse
                this.personalizationViewModel = personalizationViewModel
                this.planningTimeStamp = Date().time
                callback()
            }
        }
    }

    private fun launchCitySelect(bundle: CitySelectBundle) {
        launchCitySelect(bundle, object : OnActivityResult {
            override fun onResult(result: ActivityResult) {
                // Only a confirmed selection reloads; a cancelled result leaves the current city
                // and planning as they are.
                if (result.resultCode == Activity.RESULT_OK) reloadLocationAndDeals(result)
            }
        })
    }

    private fun showCitySelector(addBackButton: Boolean) = launchCitySelect(CitySelectBundle(addBackButton, cities, selectedCity))

    private fun startUp() {
        // A finishing activity gets no UI work; the loader is just hidden.
        if(activity?.isFinishing == true){
            hideLoader()
            return
        }
        // Guards against looping. After loadPlanning the load callback has set canFetchPlanning to
        // true, so if deals are still empty this returns without fetching again.
        if(shouldFetchPlanning()) {
            hideLoader()
            if(!canFetchPlanning) loadPlanning()
            return
        }

        // The pager is filled first, so the search query and transitions apply to an existing
        // child.
        showPlanning()
        setupWindowAnimations()
        handleSearchQuery()
        FavoritesService.getInstance().reloadFavorites()
        loadWhatsAppButton()
        hideLoader()
    }

    private fun showPlanning() {
        setToolbar()
        updateDealListViewPager(planningResponse, bannerResponse, tagCloudResponse) {
            fragment?.apply {
                // The geo point from a city-select result triggers the nearby-city lookup once and
                // is then cleared.
                if(selectedGeoPoint != null &&  selectedGeoPoint!!.isNotEmpty()) {
                    getNearbyCityList(selectedGeoPoint!!)
                    selectedGeoPoint = null
                }

                setSelectedTagCloud(tagCloud)
                // Inside apply, this is the child fragment, so this passes whether the child's own
                // selectedCity is set.
                refresh(this.selectedCity != null)
                scrollToTop(false)
            }
        }
    }

    fun goToTagCloudIfNeeded() {
        // A blank tag cloud leaves the child untouched.
        if (tagCloud.isNotBlank()) {
            fragment?.apply {
                setSelectedTagCloud(tagCloud)
                refresh(false)
                scrollToTop(false)
            }
        }
    }

    fun clearSearchQuery() {
        // Clearing the search is done by a refresh of the child with true.
        fragment?.refresh(true)
    }

    private fun setToolbar() {
        // Tapping the title opens the city selector with a back button; tapping the toolbar
        // scrolls the deal list to the top.
        requireView().findViewById<TextView>(R.id.toolbarTitle)?.apply {
            visible()
            setOnClickListener { showCitySelector(true) }
            text = selectedCity?.headerName
        }
        requireView().findViewById<Toolbar>(R.id.toolbar)?.apply {
            setOnClickListener { fragment?.scrollToTop(false) }
        }
    }

    private fun reloadLocationAndDeals(result: ActivityResult) {
        // Reads the "city", "cities" and "geo-point" extras set by the city-select screen, then
        // reloads planning for the new city.
        selectedCity = result.data?.getSerializableExtra("city") as CityResource
        cities = result.data?.getSerializableExtra("cities") as ArrayList<CityResource>
        selectedGeoPoint = result.data?.getSerializableExtra("geo-point").toString()

        selectedCity?.let { city ->
            loadPlanningByUnique(city.unique) {
                showPlanning()
            }
        }
    }

    private fun updateDealListViewPager(planningResponse: PlanningResponse?, bannerResponse: BannerResponse?, tagCloudResponse: TagCloudResponse?, callback: () -> Unit) {
        // Null or empty deals open the city selector and return at once. Otherwise PlanningHandler
        // builds the personalization item, which is kept for recently-visited reloads.
        if (planningResponse?.deals.isNullOrEmpty()) {
            showCitySelector(true)
            callback()
        } else {
            PlanningHandler.fill(
                planningResponse,
                bannerResponse,
                tagCloudResponse,
                personalizationViewModel
            ) {
                personalizationPlanningItem = it
                hideLoader()
                callback()
            }
        }
    }

    /**
     * Setup transitions
     */
    private fun setupWindowAnimations() {
        // Sets a slide as the activity window's exit transition.
        activity?.let { activity ->
            val slideTransition =
                TransitionInflater.from(activity).inflateTransition(R.transition.activity_slide) as Slide
            activity.window?.exitTransition = slideTransition
        }
    }

    /**
     * Fetch nearby cities
     */
    private fun getNearbyCityList(geoPoint: String) {
        // The loader is hidden on both success and failure. The region dialog only appears when
        // the body is present and reports cities.
        showLoader()

        val nearbyCities = RestService.getSDEndPoint().getNearbyCities(geoPoint)
        nearbyCities.enqueue(object : Callback<NearbyCityListResource> {
            override fun onResponse(
                call: Call<NearbyCityListResource>,
                response: Response<NearbyCityListResource>
            ) {
                hideLoader()
                response.body()?.let {
                    if (it.hasCities()) {
                        showSelectRegionAlert(it.cities)
                    }
                }
            }

            override fun onFailure(call: Call<NearbyCityListResource>, t: Throwable) {
                hideLoader()
            }
        })
    }

    private fun showSelectRegionAlert(cities: ArrayList<NearbyCityResource>) {
        activity?.let { activity ->
            val dialog = SelectRegionDialog(activity, cities)

            // The overlay stays visible while the dialog is open and is hidden on a city click or
            // on dismiss.
            activity.findViewById<FrameLayout>(R.id.overlay).visible()
            dialog.show()
            dialog.setOnCityClickListener { index ->
                val city = cities[index]
                // The locale is switched for any flagged city, including the one at index 0.
                if (city.isTriggerLocaleChange)
                    LocaleHandler.getInstance().updateLocale(city.getLocale())
                // Picking index 0 does not change the selected city.
                if (index != 0)
                    selectNearbyCity(city)
                activity.findViewById<FrameLayout>(R.id.overlay).invisible()
            }
            dialog.setOnDismissCallback {
                activity.findViewById<FrameLayout>(R.id.overlay).invisible()
            }
        }
    }

    private fun selectNearbyCity(city: NearbyCityResource) {
        // Matches the nearby city against the known cities by slug, ignoring case. Only the first
        // match is used, and no match changes nothing.
        if (this.cities.isEmpty()) return

        for (cityResource in this.cities) {
            if (cityResource.slug.equals(city.slug, true)) {
                addCityToHistory(cityResource)
                selectedCity = cityResource
                requireView().findViewById<TextView>(R.id.toolbarTitle)?.text = selectedCity?.headerName ?: ""
                loadPlanningByUnique(cityResource.unique) {
                    showPlanning()
                }
                break
            }
        }
    }

    private fun addCityToHistory(cityResource: CityResource) {
        // Latitude and longitude are asserted non-null, so a city without coordinates throws here.
        val following = if (cityResource.following) 1 else 0
        val historyCityRequest = HistoryCityRequest(
            cityResource.name,
            cityResource.location.latitude!!,
            cityResource.location.longitude!!,
            following
        )
        // Built as "latitude, longitude", e.g. "52.37, 4.89", and sent with the request.
        val locale = cityResource.location.latitude.toString() + ", " + cityResource.location.longitude

        RestService.getSDEndPoint().postPopularAndHistory(locale, historyCityRequest)
            .enqueue(addCityToHistoryCallback())
    }

    // The result of the history request is not used.
    private fun <T> addCityToHistoryCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {}

        override fun onFailure(call: Call<T>, t: Throwable) {}
    }

    override fun updateLanguage(): Boolean {
        // Reloads planning for the current city and always reports the update as handled.
        loadPlanning()
        return true
    }

    override fun setSelectedTagCloud(tagCloud: String) {
        if (tagCloud.isNotBlank()) {
            this.tagCloud = tagCloud
        }
    }

    fun setSearchResultDeeplink(searchResultDeeplink: SearchResultDeeplink) {
        // With a city, planning is reloaded and the pager refilled before the deeplink is applied.
        // Without a city the deeplink goes straight to the child.
        if(this.selectedCity != null) {
            showLoader()
            selectedCity?.let { city ->
                loadPlanningByUnique(city.unique) {
                    setToolbar()
                    updateDealListViewPager(
                        planningResponse,
                        bannerResponse,
                        tagCloudResponse
                    ) {
                        loadGoToTagCloudAndDeeplink(searchResultDeeplink)
                    }
                }
            }
        } else {
            loadGoToTagCloudAndDeeplink(searchResultDeeplink)
        }
        // Runs as soon as the request is started, not when it completes; the fill step hides the
        // loader again when it finishes.
        hideLoader()
    }

    fun updateSearchQuery(query: String?) {
        // A null query leaves any pending query in place.
        query?.let { searchQuery = query }
    }

    internal fun loadGoToTagCloudAndDeeplink(searchResultDeeplink: SearchResultDeeplink?) {
        fragment?.setSearchResultDeeplink(searchResultDeeplink)
    }

    fun forceReloadPlanning() {
        (requireView().findViewById<TextView>(R.id.toolbarTitle))?.let {
            it.text = selectedCity?.headerName ?: ""
        }

        loadPlanning()
    }

    private fun shouldFetchPlanning(): Boolean {
        // True when there is no planning response, no selected city, or the response has no deals.
        // Example: a response with zero deals and a selected city still gives true.
        return !(planningResponse != null && selectedCity != null) || this.planningResponse?.deals.isNullOrEmpty()
    }

    override fun goToPopularDeals() {
        fragment?.loadCategory("popular")
    }

    internal fun goToDealCategoryList() {
        // The child is created only once. Later calls only pass it the current tag cloud.
        if(fragment == null) {
            fragment = DealListFragment(this, this).setSelectedTagCloud(this.tagCloud)
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.frag_in,
                R.anim.frag_out,
                R.anim.frag_in_pop,
                R.anim.frag_out_pop
            )

            try {
                fragment?.let {
                    transaction.replace(R.id.fragment_container, it)
                    // Commits even after state has been saved, so the replacement can be lost if
                    // the activity is later restored.
                    transaction.commitAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
                // The exception is recorded. The fragment reference is then dropped so that one
                // fresh attempt builds a new child.
                FirebaseCrashlytics.getInstance().recordException(e)

                if (retryGoToDealCategoryList) {
                    retryGoToDealCategoryList = false
                    fragment = null
                    goToDealCategoryList()
                }
            }
        } else {
            fragment?.setSelectedTagCloud(tagCloud)
        }
    }

    fun handleSearchQuery() {
        // The query is handed to the child once and then cleared.
        if (searchQuery != null) {
            fragment?.setQuery(Query(searchQuery!!))
            searchQuery = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The search view model is scoped to this fragment; the child fragment is created right
        // after.
        searchViewModel = ViewModelProvider(this).get(DealListSearchViewModel::class.java)
        goToDealCategoryList()
    }

    override fun onActiveTabClicked() {
        // Tapping the already active tab scrolls the deal list back to the top.
        fragment?.scrollToTop(false)
    }
}
