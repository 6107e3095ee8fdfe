/*
 * Holds the state behind a nearby-deals screen: it builds paged flows of deal rows for nearby
 * deals, nearby hotels and hotel search, and handles the filter dialog and its results. Each fetch
 * method keeps its pager's newest paging source in a field, so the next call can unregister that
 * source. Filter work runs through filterActionHandler, which chains search bar updates, label
 * lookups and result fetches through callbacks, and reports UI changes as Event values on
 * eventFlow. Five did-open flags record that the user left for a deal, alert, settings, search
 * input or the filter dialog, and they decide shouldReloadSearchBar.
 */
package app.nl.galralix.nearby

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import androidx.paging.map
import app.nl.galralix.extension.dpToPx
import app.nl.galralix.features.filters.NearbyFilterFlowManager
import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetDismissListener
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.nearby.EmptyStateItem
import app.nl.galralix.features.filters.model.nearby.NearbyFilterResultResponse
import app.nl.galralix.features.filters.ui.NearbyFiltersBottomSheetDialog
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.features.nearby.NearbyTagCloud
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.tagcloud.TagCloudViewType
import app.nl.galralix.fragment.home.FilterEvent
import app.nl.galralix.fragment.home.NearbyFilterEvent
import app.nl.galralix.fragment.home.emit
import app.nl.galralix.hotels.HotelPagingSource
import app.nl.galralix.models.requests.NearbyDealsRequest
import app.nl.galralix.models.requests.searchbar.NearbySearchBarRequest
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.searchbar.NearbySearchBar
import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse
import app.nl.galralix.repositories.SearchBarRepository
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NearbyViewModel : ViewModel() {
    var bottomSheet: NearbyFiltersBottomSheetDialog? = null
    var didOpenFilterDialog = false
    var inspirationCategorySlug = MutableLiveData<String>()
    var inspirationCategoryFromSlug = MutableLiveData<InspirationCategory?>()
    /**
     * Newest source made by the fetchNearbyDeals pager; the next fetchNearbyDeals call unregisters
     * it before building a new pager.
     */
    private var nearbyPagingSource: NearbyPagingSource? = null

    /**
     * Newest source made by the fetchHotelDeals pager, unregistered when fetchHotelDeals runs
     * again.
     */
    private var hotelPagingSource: HotelPagingSource? = null
    var viewFinishedLoading = MutableLiveData<Boolean>()
    /**
     * Newest source made by the fetchNearbyHotelDeals pager, tracked apart from
     * nearbyPagingSource, so the two lists never unregister each other's source.
     */
    private var hotelNearbyPagingSource: NearbyPagingSource? = null
    var nearbyFilterResultResponse = MutableLiveData<NearbyFilterResultResponse?>()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    val eventFlow = MutableSharedFlow<Event>()

    var didShowLocationPermissionAlert = false
    var didOpenSearchInput = false
    var didOpenLocationSettings = false
    var didOpenDeal = false
    var modifyFilterCriteria = false

    var searchBar: NearbySearchBar? = null

    /**
     * True only when all five did-open flags are false, so the search bar reloads only when the
     * screen is not returning from one of those detours.
     */
    val shouldReloadSearchBar: Boolean
        get() = !didOpenDeal && !didShowLocationPermissionAlert && !didOpenLocationSettings && !didOpenSearchInput && !didOpenFilterDialog

    /**
     * Shared by all three pagers: the first load asks for 24 items and later loads ask for 5.
     */
    private val config = PagingConfig(
        pageSize = 5,
        enablePlaceholders = true,
        initialLoadSize = 24
    )

    companion object {
        private const val COMMA_SEPARATOR = ","
        private const val DEFAULT_CATEGORY_VALUE = "deal"
    }

    sealed class Event {
        class LoadNearby(val pagingData: PagingData<ArrayList<NearbyDealItemResource>>) : Event()
        object UpdateMap : Event()
        object UpdateBadge : Event()
        object UpdateHeader : Event()
        class SearchResultDeeplink(val actionSearchResultDeeplink: app.nl.galralix.features.search.models.search.SearchResultDeeplink) : Event()
        /**
         * filterActionHandler sets this to true only when the applied response is null.
         */
        class ApplyDealList(val forceSearchbarUpdate: Boolean = false) : Event()
    }

    /**
     * Decides whether the filter fetch needs the device location. A distance of "all", or a
     * distance that is not a FilterCriteriaDistance, asks for it. A concrete distance instead
     * stores its point. With no criteria or no distance, the flag stays false and the stored
     * searchBarPoint is used. Each action the manager reports is passed to emit in its own
     * coroutine.
     */
    fun startNearbyFilterFlow() = viewModelScope.launch {
        var shouldGetCurrentDeviceLocation = false

        NearbyFilterFlowManager.filterCriteria?.let {
            it.distance?.let { distance ->
                when (distance) {
                    is FilterCriteria.FilterCriteriaDistance -> {
                        if (distance.value == "all") {
                            shouldGetCurrentDeviceLocation = true
                        } else {
                            // For example, latitude 52.37 and longitude 4.89 give "52.37,4.89".
                            NearbyFilterFlowManager.searchBarPoint =
                                "${distance.latitude},${distance.longitude}"
                        }
                    }
                    else -> shouldGetCurrentDeviceLocation = true
                }
            }
        }

        NearbyFilterFlowManager.fetchFilterCriteria(
            NearbyFilterFlowManager.searchBarPoint,
            shouldGetCurrentDeviceLocation,
            NearbyFilterFlowManager.filterCriteria, this
        ) { action ->
            viewModelScope.launch { emit(action) }
        }
    }

    /**
     * The request is built once, and every source the factory creates reuses it. Nothing is
     * fetched until the returned flow is collected.
     */
    fun fetchNearbyDeals(
        context: Context,
        coordinate: String,
        tag: String
    ): Flow<PagingData<ArrayList<NearbyDealItemResource>>> {
        val request = NearbyDealsRequest(coordinate, tag)
        // Releases the source left by the previous call, whose pager this call replaces.
        nearbyPagingSource?.unregister()

        // Tracks this pager's own newest source, so that on a refresh the factory unregisters the
        // source being replaced.
        var pagingSource: NearbyPagingSource? = null

        // The pager asks for a new source on every refresh or invalidation, and throws when it
        // gets one it has used before.
        val pager = Pager(
            config = config,
            pagingSourceFactory = {
                pagingSource?.unregister()
                NearbyPagingSource(
                    context,
                    RestService.getNearbyEndPoint(),
                    request,
                    PersonalizationViewType.NEARBY
                ).also {
                    pagingSource = it
                    nearbyPagingSource = it
                }
            }
        )

        return pager.flow
    }

    /**
     * Works like fetchNearbyDeals, but with the fixed tag "hotel" and the HOTELS view type.
     */
    fun fetchNearbyHotelDeals(context: Context, coordinate: String): Flow<PagingData<ArrayList<NearbyDealItemResource>>> {
        val request = NearbyDealsRequest(coordinate, "hotel")
        hotelNearbyPagingSource?.unregister()

        var pagingSource: NearbyPagingSource? = null

        var pager = Pager(
            config = config,
            pagingSourceFactory = {
                pagingSource?.unregister()
                NearbyPagingSource(
                    context,
                    RestService.getNearbyEndPoint(),
                    request,
                    PersonalizationViewType.HOTELS
                ).also {
                    pagingSource = it
                    hotelNearbyPagingSource = it
                }
            }
        )

        return pager.flow
    }

    /**
     * Records the screen orientation before paging starts. The pages then pass through LiveData so
     * that each row can be mapped, and come back as a flow.
     */
    fun fetchHotelDeals(
        context: Context,
        fromDate: String,
        tillDate: String,
        amount: Int,
        geoPoint: String,
        inclusive: Boolean
    ): Flow<PagingData<ArrayList<NearbyDealItemResource>>> {
        PersonalizationIndex.setOrientation(context.resources.configuration.orientation)
        hotelPagingSource?.unregister()

        var hotelPaging: HotelPagingSource? = null

        var pager = Pager(
            config = config,
            pagingSourceFactory = {
                hotelPaging?.unregister()
                HotelPagingSource(
                    RestService.getWhyNotEndPoint(),
                    fromDate,
                    tillDate,
                    amount,
                    geoPoint,
                    inclusive
                ).also {
                    hotelPaging = it
                    hotelPagingSource = it
                }
            }
        )

        return pager.liveData.map { pagingData ->
            pagingData.map {
                // Drops repeated items within a row by equals, keeping the first occurrence in
                // order; for example, [a, b, a] becomes [a, b].
                ArrayList(it.distinct())
            }
        }.asFlow()
    }

    /**
     * Returns the first category, in the first CategoryButtons item, whose slug equals the current
     * inspirationCategorySlug value. It returns null when the list is null, when there is no
     * CategoryButtons item, or when no slug matches.
     */
    fun getItemBasedOnSlug(inspirationItems: List<InspirationItem>?) = inspirationItems?.firstOrNull { item ->
        item is InspirationItem.CategoryButtons
    }?.let {
        (it as InspirationItem.CategoryButtons).categories.firstOrNull { item ->
            item.slug == inspirationCategorySlug.value
        }
    }

    fun openFilterDialog(fragmentManager: FragmentManager) {
        val bundle = Bundle().apply {
            putString("point", searchBar?.coordinates)
            putString("searchbar_location", NearbyFilterFlowManager.searchBarLocation)
        }

        // With no filter results held yet, the criteria restart from the search bar's own category
        // identifier.
        if (nearbyFilterResultResponse.value == null) {
            NearbyFilterFlowManager.filterCriteria = FilterCriteria(categories = searchBar?.nearbyIdentifier)
        }

        bottomSheet = NearbyFiltersBottomSheetDialog.newInstance(
            bundle,
            object : FiltersBottomSheetDismissListener {
                // A null event leaves didOpenFilterDialog set, so shouldReloadSearchBar stays
                // false until resetDidOpenStates runs.
                override fun onBottomSheetDismissed(filterEvent: FilterEvent?) {
                    filterEvent?.let {
                        didOpenFilterDialog = false
                        filterActionHandler(it)
                    }
                }
            }
        )

        bottomSheet?.show(fragmentManager, "AMOUNT_OPTION_BOTTOM_SHEET")
        // Set after show, so shouldReloadSearchBar is false while the dialog is open.
        didOpenFilterDialog = true
    }

    /**
     * Each call launches its own coroutine. Callbacks feed new events back into this method; for
     * example, PatchSearchBar leads to RetrieveFilterResults, which passes on whatever the manager
     * reports.
     */
    fun filterActionHandler(action: FilterEvent) {
        viewModelScope.launch {
            when (action) {
                is NearbyFilterEvent.PatchSearchBar -> {
                    // The point must read "lat,lon". "52.37,4.89" gives 52.37 and 4.89, a part
                    // that does not parse becomes 0.0, and a point with no comma throws at
                    // coordinates[1].
                    val coordinates = action.point.split(COMMA_SEPARATOR)
                    val latitude = coordinates[0]
                    val longitude = coordinates[1]
                    val selectedIdentifier = action.filterCriteria?.categories ?: DEFAULT_CATEGORY_VALUE
                    // Categories "a,b" become ["a", "b"] for the label lookup. Null categories
                    // give an empty list, which yields an empty label.
                    getNearbyLabels(action.filterCriteria?.categories?.split(COMMA_SEPARATOR) ?: emptyList()) {
                        updateSearchBarLocation(action.location, latitude.toDoubleOrNull() ?: 0.0, longitude.toDoubleOrNull() ?: 0.0, selectedIdentifier, it, TagCloudViewType.TAG.type) {
                            // Runs only after the search bar update succeeds, because a failed
                            // update never calls back.
                            filterActionHandler(NearbyFilterEvent.RetrieveFilterResults(action.filterCriteria))

                            viewModelScope.launch { emit(Event.UpdateHeader) }
                            viewModelScope.launch { emit(Event.UpdateMap) }
                        }
                    }
                }
                is NearbyFilterEvent.RetrieveFilterResults -> {
                    // Always asks for the first page.
                    NearbyFilterFlowManager.fetchFilterSearchResults(
                        NearbyFilterFlowManager.searchBarPoint,
                        NearbyFilterFlowManager.searchBarLocation,
                        page = 1,
                        action.filterCriteria,
                        this
                    ) { filterAction ->
                        filterActionHandler(filterAction)
                        viewModelScope.launch { emit(Event.UpdateBadge) }
                    }
                }

                is NearbyFilterEvent.ModifyFilterCriteria -> {
                    NearbyFilterFlowManager.filterCriteriaResponse = action.filterCriteriaResponse
                    NearbyFilterFlowManager.filterCriteria = action.filterCriteriaResponse?.filters
                }
                is NearbyFilterEvent.LoadNearbyFilterResults -> {
                    // Stored before the events go out, so badge and header code reads the new
                    // response.
                    nearbyFilterResultResponse.value = action.nearbyFilterResultResponse

                    // isEmpty is true only for a non-null, empty deals list. Null deals send no
                    // LoadNearby, but the badge and header events still go out.
                    val isEmpty = action.nearbyFilterResultResponse.deals?.isEmpty() == true
                    val pagingData = action.nearbyFilterResultResponse.deals?.let {
                        if (isEmpty) {
                            // The response's own list is changed in place. Empty deals become [[],
                            // [], [EmptyStateItem]], and deals [r1, r2] become [[], [], r1, r2].
                            it.add(0, arrayListOf(EmptyStateItem()))
                        }

                        // Two empty rows are placed before the results
                        it.add(0, ArrayList())
                        it.add(0, ArrayList())

                        // Builds static paging data that no paging source backs.
                        PagingData.from(it)
                    }
                    pagingData?.let {
                        emit(Event.LoadNearby(pagingData))
                    }
                    emit(Event.UpdateBadge)
                    emit(Event.UpdateHeader)
                }
                is NearbyFilterEvent.ApplyDealList -> {
                    nearbyFilterResultResponse.value = action.nearbyFilterResultResponse
                    emit(Event.ApplyDealList(nearbyFilterResultResponse.value == null))
                }
                else -> {}
            }
        }
    }

    /**
     * With no searchBar, the callback gets "" at once. Otherwise the matching tag labels are
     * joined with ", " in tag cloud order; for example, identifiers ["b", "a"] with labels Food
     * for a and Spa for b give "Food, Spa".
     */
    internal fun getNearbyLabels(categories: List<String>, callback: (String) -> Unit) {
        searchBar?.let { searchBar ->
            getTagClouds(searchBar) { categoryList ->
                val items = categoryList.filter { categories.contains(it.identifier) }
                val label = items.joinToString {
                    it.label
                }
                callback(label)
            }
        } ?: callback("")
    }

    /**
     * Asks for tag clouds at the search bar's point, view and identifier. A failure hands back an
     * empty list, which makes the label empty.
     */
    private fun getTagClouds(searchBar: NearbySearchBar, callback: (ArrayList<NearbyTagCloud>) -> Unit) {
        val point = searchBar.coordinates
        val nearbyView = searchBar.nearbyView
        val nearbyIdentifier = searchBar.nearbyIdentifier

        SearchBarRepository.getTagClouds(point, nearbyView, nearbyIdentifier, object : RepositoryCallback<ArrayList<NearbyTagCloud>, String> {
            override fun onResponse(data: ArrayList<NearbyTagCloud>) {
                callback(data)
            }
            override fun onFailure(error: String) {
                callback(arrayListOf())
            }
        })
    }

    suspend fun emit(event: Event) {
        eventFlow.emit(event)
    }

    /**
     * Does nothing when searchBar is null. On success, it replaces searchBar with the returned one
     * before calling back. A failure is ignored, and the callback never runs.
     */
    fun updateSearchBarLocation(
        location: String?,
        latitude: Double,
        longitude: Double,
        nearbyIdentifier: String,
        nearbyLabel: String,
        nearbyView: String,
        callback: (NearbySearchBarResponse) -> Unit
    ) {
        fun getRequestBody(): NearbySearchBarRequest {
            return NearbySearchBarRequest(latitude, longitude, location, nearbyIdentifier, nearbyLabel, nearbyView)
        }

        searchBar?.let {
            SearchBarRepository.updateNearbySearchBar(getRequestBody(), object : RepositoryCallback<NearbySearchBarResponse, String> {
                override fun onResponse(data: NearbySearchBarResponse) {
                    searchBar = data.searchBar
                    callback(data)
                }

                override fun onFailure(error: String) { }
            })
        }
    }

    fun updateBadge(imageView: ImageView, badge: BadgeDrawable?) {
        // Detaching first stops a repeated call from attaching the same badge twice.
        BadgeUtils.detachBadgeDrawable(badge, imageView)
        val count = nearbyFilterResultResponse.value?.badge?.label

        if (badge != null && count != null) {
            // The label is parsed with toInt, which throws NumberFormatException for a non-numeric
            // label.
            badge.number = count.toInt()
            // Offsets of 16 dp and 8 dp are converted to pixels.
            badge.horizontalOffset = 16.dpToPx
            badge.verticalOffset = 8.dpToPx
            BadgeUtils.attachBadgeDrawable(badge, imageView)
        } else {
            BadgeUtils.detachBadgeDrawable(badge, imageView)
        }
    }

    /**
     * Clears all five flags that shouldReloadSearchBar reads, so it becomes true again;
     * modifyFilterCriteria is left unchanged.
     */
    fun resetDidOpenStates() {
        didOpenDeal = false
        didShowLocationPermissionAlert = false
        didOpenLocationSettings = false
        didOpenSearchInput = false
        didOpenFilterDialog = false
    }
}
