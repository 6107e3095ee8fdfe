/*
 * Holds the home screen's state in LiveData (planning deals, banners, tag clouds, filter results,
 * personalization, errors) and turns it into the ordered list of DealItem rows the deal adapter
 * shows. loadPlanningByUnique fills that state from PlanningRepository, setTagCloudCategory picks
 * the active category, and assembleDealList builds dealList through a branch chosen by filtering,
 * popular, favorite or any other category. Search pages go through handleResult into the adapter,
 * and updateSearchHistory reports a first page once for each time needToUpdateHistory is raised.
 * City selection and the nearby-region dialog reload the planning, and the state is shared with
 * the global DeepLinkHandler, HomeFilterFlowManager and TweakWiseFlowManager objects.
 */
package app.nl.galralix.fragment.home

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nl.galralix.R
import app.nl.galralix.extension.dpToPx
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.features.filters.HomeFilterFlowManager
import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetDismissListener
import app.nl.galralix.features.filters.model.FilterResultResponse
import app.nl.galralix.features.filters.ui.FiltersBottomSheetDialog
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemHome
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.features.planning.DealAdapter
import app.nl.galralix.features.planning.DealItem
import app.nl.galralix.features.planning.PlanningHandler
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.features.search.common.SearchActionRequest
import app.nl.galralix.features.search.common.SearchHandler
import app.nl.galralix.features.search.models.search.ProductsResponse
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.features.search.ui.DealListSearchViewModel
import app.nl.galralix.fragment.home.repository.CityRepository
import app.nl.galralix.fragment.home.repository.PlanningRepository
import app.nl.galralix.models.bundle.CitySelectBundle
import app.nl.galralix.models.requests.HistoryCityRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.NearbyCityListResource
import app.nl.galralix.models.resources.NearbyCityResource
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.models.resources.planning.PlanningResponse
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.planning.banner.BannerResponse
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse
import app.nl.galralix.services.rest.service.RequestedFrom
import app.nl.galralix.utils.EmptyStateType
import app.nl.galralix.utils.deepLink.DeepLinkHandler
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.SelectRegionDialog
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import java.io.Serializable
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel(), Serializable {

    /**
     * Latest search page. page, requestMoreSearchResults, handleResult and updateSearchHistory all
     * read it, so it must describe the page being handled.
     */
    var productsResponse: ProductsResponse? = null

    //Keep where we navigated
    var searchResultDeeplink: SearchResultDeeplink? = null
    /**
     * Raised by setSearchResultDeeplink and cleared by updateSearchHistory after one report, so
     * each deeplink search is recorded in history at most once.
     */
    var needToUpdateHistory = false

    var orientation = 0

    private val planningRepository = PlanningRepository()

    /**
     * Whether its deals are null or empty decides getHasNoPlanning and whether updateDealList
     * sends the user to city selection.
     */
    internal val planningResponse = MutableLiveData<PlanningResponse>()

    internal val bannerResponse = MutableLiveData<BannerResponse>()

    internal val tagCloudResponse = MutableLiveData<TagCloudResponse>()

    var productsResponses = MutableLiveData<ProductsResponse>()

    val filterResultResponse = MutableLiveData<FilterResultResponse>()

    val personalizationViewModel = MutableLiveData<PersonalizationRecentlyVisitedViewModel>()

    val apiError = MutableLiveData<APIError>()

    val personalizationPlanningItemHome = MutableLiveData<PersonalizationPlanningItemHome>()

    val tagCloudCategory = MutableLiveData<TagCloudCategory>()

    /**
     * The rows built by assembleDealList. handleResult also hands them to the adapter when a first
     * search page comes back empty.
     */
    val dealList = MutableLiveData<ArrayList<DealItem>>()

    val isEmptyStateVisible = MutableLiveData<Boolean>()

    /**
     * Rebuilt from an empty list on every handleResult call, so it holds only the rows for the
     * page being shown.
     */
    var modifiedSearchResults = ArrayList<DealItem>()

    private val cityRepository = CityRepository()

    val nearbyCityListResource = MutableLiveData<NearbyCityListResource>()
    /**
     * Taken from the "geo-point" extra of a successful city-select result.
     */
    var selectedGeoPoint: String? = null

    /**
     * Starts as the global selected city at the moment the view model is constructed.
     * didCityChangeWhileSearching compares this value with the current global city.
     */
    var currentCity = MutableLiveData(DeepLinkHandler.selectedCity)

    /**
     * True only when the filter response exists with a non-null deals list and the category is not
     * "favorite", so filters never affect the favorites list. A non-null but empty deals list
     * still counts as filtering and produces an empty-state row.
     */
    private val isFiltering: Boolean
        get() = filterResultResponse.value != null && filterResultResponse.value?.deals != null && tagCloudCategory.value?.name != "favorite"

    /**
     * With no globally selected city nothing is loaded, and onPlanningSetup is not called.
     */
    fun startPlanningFlow(onPlanningSetup: () -> Unit) = viewModelScope.launch {
        DeepLinkHandler.selectedCity?.let { city ->
            loadPlanningByUnique(city.unique, RequestedFrom.View.HOME) { onPlanningSetup() }
        }
    }

    /**
     * The repository callback stores every part of the response, including a null error, which
     * clears the previous one. Filter criteria are stored in HomeFilterFlowManager before
     * startFilterCriteria runs. startFilterCriteria launches its own coroutine, so
     * onPlanningFetched may run before that coroutine finishes.
     */
    fun loadPlanningByUnique(cityUnique: String, from: RequestedFrom.View, resetFilters: Boolean = false, onPlanningFetched: () -> Unit) = viewModelScope.launch {
        planningRepository.getPlanning(cityUnique, from, resetFilters) { planning, banners, tagClouds, filterCriteria, personalization, error ->
            planningResponse.value = planning
            bannerResponse.value = banners
            tagCloudResponse.value = tagClouds
            HomeFilterFlowManager.filterCriteriaResponse = filterCriteria
            HomeFilterFlowManager.filterCriteria = filterCriteria?.filters
            personalizationViewModel.value = personalization
            apiError.value = error
            startFilterCriteria(cityUnique)
            onPlanningFetched()
        }
    }

    /**
     * Branches are tested in order, so an active filter wins over the popular and favorite
     * layouts. Rows added at index 0 end up in reverse call order: addFilterList and then
     * addCategoryList give tag-cloud strip, then filter button, then the rest. The else branch
     * only asks the filter routine for the category's results and leaves just the strip.
     */
    fun assembleDealList(listAssembled: () -> Unit) = viewModelScope.launch {
        var list = arrayListOf<DealItem>()
        when {
            isFiltering -> {
                addFilterDeals(list)
                list = addSearchSection(list)
                addFilterList(list)
                addCategoryList(list)
            }
            // In the popular layout the banners come first, then filter deals and planning deals.
            // PlanningHandler reorders banners for the category before the personalization
            // carousels and search section are added.
            tagCloudCategory.value?.name == "popular" -> {
                addHeaderBanners(list)
                addCardBanners(list)
                addFilterDeals(list)
                addPlanningDeals(list)

                tagCloudCategory.value?.let {
                    // sortBanners returns a list that replaces the one built so far, so later
                    // steps must use the returned value.
                    list = PlanningHandler.sortBanners(list, it)
                }

                list = PlanningHandler.addPersonalizationCarousels(list, personalizationViewModel.value)
                list = addSearchSection(list)
                addFilterList(list)
                addCategoryList(list)
            }
            // The empty-state flag is reset first, so it is true only when the current favorites
            // are empty.
            tagCloudCategory.value?.name == "favorite" -> {
                val resultList = arrayListOf<DealItem>()
                isEmptyStateVisible.value = false

                val favoriteDeals = FavoritesService.getInstance().deals

                if (favoriteDeals.isEmpty()) {
                    isEmptyStateVisible.value = true
                    addEmptyState(list, EmptyStateType.FAVORITE)
                } else {
                    favoriteDeals?.forEach {
                        resultList.add(DealItem.Deal(it))
                    }
                    list.addAll(resultList)
                }
                list = addSearchSection(list)
                addCategoryList(list)
            }
            else -> {
                tagCloudCategory.value?.let {
                    filterActionHandler(FilterEvent.FilterTagCloudResults(it.name))
                }
                addCategoryList(list)
            }
        }

        // Published before listAssembled runs, so the callback can read the finished dealList.
        dealList.value = list
        listAssembled()
    }

    /**
     * A missing filter response or missing deals counts as no results and adds a FILTER_RESULTS
     * empty-state row instead of deals.
     */
    private fun addFilterDeals(list: ArrayList<DealItem>) {
        val filterResults: ArrayList<PlanningDeal> = filterResultResponse.value?.deals ?: arrayListOf()

        if (filterResults.isEmpty()) {
            addEmptyState(list, EmptyStateType.FILTER_RESULTS)
        } else {
            filterResults.forEach {
                list.add(DealItem.Deal(it))
            }
        }
    }

    private fun addPlanningDeals(list: ArrayList<DealItem>) {
        val planningDeals = planningResponse.value?.deals ?: arrayListOf()
        planningDeals.forEach {
            list.add(DealItem.Deal(it))
        }
    }

    private fun addCardBanners(list: ArrayList<DealItem>) {
        val cardBanners = bannerResponse.value?.cardBanners ?: arrayListOf()
        cardBanners.forEach {
            list.add(DealItem.CardBannerItem(it))
        }
    }

    private fun addHeaderBanners(list: ArrayList<DealItem>) {
        val headerBanners = bannerResponse.value?.headerBanners ?: arrayListOf()
        headerBanners.forEach {
            list.add(DealItem.HeaderBannerItem(it))
        }
    }

    /**
     * Returns PlanningHandler's list for the current category. With no category it returns a new
     * empty list, which drops the rows passed in, so callers must use the returned list.
     */
    private fun addSearchSection(list: ArrayList<DealItem>): ArrayList<DealItem> {
        return tagCloudCategory.value?.let { PlanningHandler.addSearchSectionByTagCloud(list, it) } ?: arrayListOf()
    }

    /**
     * Inserts at index 0 and is called last, so when tag clouds exist the category strip becomes
     * the first row.
     */
    private fun addCategoryList(list: ArrayList<DealItem>) {
        val tagClouds = tagCloudResponse.value?.tagClouds ?: arrayListOf()
        if (tagClouds.isNotEmpty()) {
            list.add(0, DealItem.TagCloudCategories(tagClouds))
        }
    }

    private fun addFilterList(list: ArrayList<DealItem>) {
        list.add(0, DealItem.FilterButton)
    }

    private fun addEmptyState(list: ArrayList<DealItem>, emptyStateType: EmptyStateType) {
        list.add(DealItem.EmptyState(emptyStateType))
    }

    /**
     * When there are no planning deals, LaunchCitySelect is emitted instead of the given event.
     * Otherwise the event is emitted only after the list is assembled. The completion callback is
     * a plain lambda, so the emit runs in a new coroutine.
     */
    suspend fun updateDealList(event: Event, onFailure: () -> Unit) = viewModelScope.launch {
        if (planningResponse.value?.deals.isNullOrEmpty()) {
            emit(Event.LaunchCitySelect)
        } else {
            assembleDealList {
                viewModelScope.launch { emit(event) }
            }
        }
    }

    /**
     * Matches by name. An unknown name changes nothing, and if several entries share a name, the
     * last one wins. Clearing filter results on a match makes isFiltering false for the new
     * category.
     */
    fun setTagCloudCategory(tagCloud: String) {
        tagCloudResponse.value?.tagClouds?.forEach {
            if (it.name == tagCloud) {
                filterResultResponse.value = null
                tagCloudCategory.value = it
                TweakWiseFlowManager.tagCloudCategory.value = it
                TweakWiseFlowManager.configuration = it.type.params.searchDealsConfiguration
            }
        }
    }

    fun getHasNoPlanning(): Boolean {
        return planningResponse.value?.deals.isNullOrEmpty()
    }

    fun isFavoriteDealList(): Boolean {
        // False when no category is selected.
        return tagCloudCategory.value?.isFavoriteType ?: false
    }

    val page: Int
        get() = productsResponse?.currentPage ?: 0

    /**
     * With a non-empty search query, the next page loads only when the current response has a
     * nextPage. With an empty query, more favorites are fetched only while the favorite category
     * is active.
     */
    fun requestMoreSearchResults(query: Query, loadSearchResults: () -> Unit) {
        if (TweakWiseFlowManager.query.value.length > 0 ) {
            if (productsResponse != null && productsResponse?.nextPage != null) {
                loadSearchResults()
            }
        } else {
            requestMoreFavoriteDeals()
        }
    }

    private fun requestMoreFavoriteDeals() {
        if (isFavoriteDealList()) {
            FavoritesService.getInstance().fetchMoreFavorites()
        }
    }

    /**
     * Only on the first page are header banners added, and only those tagged with the current
     * category name. Each one is inserted at index 0, so they appear in reverse order. Search
     * section, filter button and category strip follow, built the same way as in assembleDealList.
     */
    private fun addBannersFilterAndSearchConfigurationItems(productsResponse: ProductsResponse?): ArrayList<DealItem>? {
        var list = arrayListOf<DealItem>()

        if (productsResponse != null && productsResponse.currentPage == 1) {
            bannerResponse.value?.let {
                arrayListOf(it.headerBanners).reverse()
                it.headerBanners.forEach { headerBanner ->
                    headerBanner.tags.forEach { tag ->
                        if (tag.name == tagCloudCategory.value?.name) {
                            list.add(0, DealItem.HeaderBannerItem(headerBanner))
                        }
                    }
                }
            }
        }

        list = addSearchSection(list)
        addFilterList(list)
        addCategoryList(list)

        return list
    }

    /**
     * The result list is the prefix rows from addBannersFilterAndSearchConfigurationItems followed
     * by one TweakWise row per result.
     */
    fun handleResult(resultItems: ArrayList<PlanningItem>, dealAdapter: DealAdapter) {
        modifiedSearchResults = arrayListOf()

        addBannersFilterAndSearchConfigurationItems(productsResponse)?.let { modifiedSearchResults.addAll(it) }

        resultItems.forEach {
            modifiedSearchResults.add(DealItem.TweakWise(it))
        }

        // Example: page 1 with 0 results clears the adapter's search, passes the planning list
        // with a null query, and then still passes the query with only the prefix rows.
        val emptyFirstPage = page == 1 && resultItems.size == 0
        if (page == 1) {
            dealAdapter.clearSearch()

            // An empty first page falls back to the planning list
            if (emptyFirstPage) {
                dealList.value?.let {
                    dealAdapter.setData(null, it)
                }
            }
        }

        // Runs for every page, after any page-1 clearing and fallback.
        dealAdapter.setData(SearchHandler.query, modifiedSearchResults)
    }

    fun didCityChangeWhileSearching(): Boolean {
        // Compares by slug. Two null values count as the same city.
        return currentCity.value?.slug != DeepLinkHandler.selectedCity?.slug
    }

    /**
     * Only a RESULT_OK result reloads the city and deals. A cancelled result leaves the state
     * unchanged and never calls onPlanningCanBeShown.
     */
    fun launchCitySelect(bundle: CitySelectBundle, onActivityResultHandler: OnActivityResultHandler, parentFragment: Fragment, onPlanningCanBeShown: () -> Unit) {
        onActivityResultHandler.launchActivityForResult(DeepLinkHandler.createCitySelectIntent(parentFragment.requireActivity(), bundle), object : OnActivityResultHandler.OnActivityResult {
            override fun onResult(result: ActivityResult) {
                if (result.resultCode == Activity.RESULT_OK) {
                    reloadLocationAndDeals(result) { onPlanningCanBeShown() }
                }
            }
        })
    }

    private fun reloadLocationAndDeals(result: ActivityResult, onPlanningFetched: () -> Unit) {
        // The result must carry both "city" and "cities" extras, because the casts to non-null
        // types throw when either is missing.
        DeepLinkHandler.selectedCity = result.data?.getSerializableExtra("city") as CityResource
        DeepLinkHandler.cities = result.data?.getSerializableExtra("cities") as ArrayList<CityResource>
        selectedGeoPoint = result.data?.getStringExtra("geo-point")
        // Filter criteria are cleared and planning is reloaded with resetFilters set to true, so
        // filters from the previous city are not applied to the new one.
        HomeFilterFlowManager.filterCriteria = null

        DeepLinkHandler.selectedCity?.let { selectedCity ->
            loadPlanningByUnique(selectedCity.unique, RequestedFrom.View.HOME, true) { onPlanningFetched() }
        }
    }

    fun getNearbyCityList(geoPoint: String, onFinished: () -> Unit) = viewModelScope.launch {
        // onFinished runs on both success and failure. On failure the previous nearby-city list is
        // kept.
        cityRepository.getNearbyCities(geoPoint, { nearbyCities ->
            nearbyCityListResource.value = nearbyCities
            onFinished()
        }, {
            onFinished()
        })
    }

    /**
     * Runs the selectNearbyCity overload that takes this view model inside viewModelScope.
     */
    private fun selectNearbyCity(city: NearbyCityResource, toolbarTitle: TextView, showPlanning : () -> Unit) = viewModelScope.launch {
        selectNearbyCity(city, this@HomeViewModel, toolbarTitle, showPlanning)
    }

    internal fun addCityToHistory(cityResource: CityResource) {
        // The following flag is sent as 1 or 0.
        val historyCityRequest = HistoryCityRequest(cityResource.name, cityResource.location.latitude, cityResource.location.longitude, if (cityResource.following) 1 else 0)
        cityRepository.addCityToHistory(cityResource, historyCityRequest)
    }

    /**
     * Does nothing without an activity or when the nearby-city list is missing or has no cities.
     * The overlay is shown together with the dialog and hidden on any city click or on dismiss.
     */
    fun showSelectRegionAlert(activity: FragmentActivity?, overlay: FrameLayout, toolbarTitle: TextView, showPlanning: () ->  Unit) {
        if (activity != null) {
            val dialog = nearbyCityListResource.value
            if (dialog != null && dialog.hasCities()) {
                val selectRegion = SelectRegionDialog(activity, dialog.cities)
                overlay.visible()
                selectRegion.show()
                selectRegion.setOnCityClickListener { position ->
                    val city = dialog.cities[position]
                    // The locale is updated before the position check, so even the first entry can
                    // change the locale.
                    if (city.isTriggerLocaleChange) {
                        LocaleHandler.getInstance().updateLocale(city.locale)
                    }
                    // The first entry is skipped and only closes the overlay
                    if (position != 0) {
                        selectNearbyCity(city, toolbarTitle) { showPlanning() }
                    }
                    overlay.invisible()
                }
                selectRegion.setOnDismissCallback { overlay.invisible() }
            }
        }
    }

    /**
     * The tag comes from the deeplink when it is not blank, otherwise from the current category.
     * When neither exists, no experiences are fetched and the category stays unchanged. The list
     * is then rebuilt, the deeplink stored and the callback run, in that order.
     */
    fun setSearchResultDeeplink(result: SearchResultDeeplink, searchViewModel: DealListSearchViewModel, searchResultDeeplinkSet: () -> Unit) {
        needToUpdateHistory = true
        val tagCloud: String? =
            if (result.tagCloud.isNotBlank())
                result.tagCloud
            else tagCloudCategory.value?.name

        tagCloud?.let { tagName ->
            val cityUnique = DeepLinkHandler.selectedCity?.unique ?: ""
            searchViewModel.getExperiences(cityUnique, tagName)
            setTagCloudCategory(tagName)
        }

        assembleDealList {}
        searchResultDeeplink = result
        searchResultDeeplinkSet()
    }

    fun updateSearchHistory(searchViewModel: DealListSearchViewModel) {

        // Reports only the first page, only when it has at least one product, and only while the
        // flag is raised. The products list is force-unwrapped, so a null list throws here.
        if (productsResponse != null && productsResponse?.currentPage == 1 && productsResponse?.products!!.size > 0 && needToUpdateHistory) {
            needToUpdateHistory = false
            val firstDeal = productsResponse?.firstDeal
            val searchActionRequest = SearchActionRequest.Builder()

            val cityUnique = DeepLinkHandler.selectedCity?.unique ?: ""
            var isDeeplink = false

            // A stored deeplink fills the request from its own city, experience, tag and query,
            // with source set to deeplink.
            if (searchResultDeeplink != null) {
                searchResultDeeplink?.let {
                    searchActionRequest
                        .cityUnique(it.cityUnique)
                        .experienceId(it.experienceId)
                        .tag(it.tag)
                        .query(it.getQuery().value)
                        .inputValue(it.getQuery().label)
                        .source(SearchActionRequest.SourceType.deeplink)
                        .firstDeal(firstDeal)

                    isDeeplink = true
                }
            }

            // Without a deeplink the request uses the current city, category and SearchHandler
            // query, with source set to manual. With no category the builder is sent without these
            // fields.
            if (isDeeplink == false) {
                tagCloudCategory.value?.name?.let { tagName ->
                    searchActionRequest
                        .cityUnique(cityUnique)
                        .tag(tagName)
                        .query(SearchHandler.query.value)
                        .inputValue(SearchHandler.query.label)
                        .source(SearchActionRequest.SourceType.manual)
                        .firstDeal(firstDeal)
                }
            }

            searchViewModel.updateSearch(searchActionRequest.build())
            // Cleared after sending, so later searches are reported as manual.
            searchResultDeeplink = null
        }
    }

    val filterBadge: Badge?
        get() = filterResultResponse.value?.badge

    /**
     * The badge is always detached first, so it is never attached twice. It is attached again only
     * when a label exists, the category is not favorite and the search query is empty. Example:
     * label "3" shows 3, offset 6dp horizontally and 2dp vertically. A label that is not a number
     * makes toInt throw.
     */
    fun updateBadge(toolbar: Toolbar, badge: BadgeDrawable?) {
        BadgeUtils.detachBadgeDrawable(badge, toolbar, R.id.action_filter)

        filterBadge?.let {
            val badgeString = it.label
            if (badge != null && badgeString != null && tagCloudCategory.value?.name != "favorite" && TweakWiseFlowManager.query.value.length == 0) {
                badge.number = badgeString.toInt()
                badge.horizontalOffset = 6.dpToPx
                badge.verticalOffset = 2.dpToPx
                BadgeUtils.attachBadgeDrawable(badge, toolbar, R.id.action_filter)
            } else {
                BadgeUtils.detachBadgeDrawable(badge, toolbar, R.id.action_filter)
            }
        } ?: run {
            BadgeUtils.detachBadgeDrawable(badge, toolbar, R.id.action_filter)
        }
    }

    /**
     * Runs the shared filter-criteria routine with this view model inside viewModelScope, so it is
     * cancelled when the view model is cleared.
     */
    internal fun startFilterCriteria(cityUnique: String? = null) {
        viewModelScope.launch {
            startFilterCriteriaRoutine(cityUnique, this@HomeViewModel)
        }
    }

    /**
     * Runs the filter action routine in viewModelScope, so any state it updates belongs to this
     * view model's lifetime.
     */
    fun filterActionHandler(action: FilterEvent) {
        viewModelScope.launch {
            filterActionRoutine(action, this@HomeViewModel)
        }
    }

    /**
     * The sheet starts with an empty bundle. A non-null FilterEvent on dismiss is applied through
     * filterActionHandler, and a null one applies nothing.
     */
    fun openFilterDialog(fragmentManager: FragmentManager) {
        val bundle = Bundle()
        val amountOptionBottomSheet = FiltersBottomSheetDialog.newInstance(bundle, object : FiltersBottomSheetDismissListener {
            override fun onBottomSheetDismissed(filterEvent: FilterEvent?) {
                filterEvent?.let {
                    filterActionHandler(it)
                }
            }
        })
        amountOptionBottomSheet.show(fragmentManager, "AMOUNT_OPTION_BOTTOM_SHEET")
    }
}
