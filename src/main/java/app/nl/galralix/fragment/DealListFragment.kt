/*
 * Shows a grid of deals that becomes a search-result list whenever TweakWiseFlowManager.query is
 * non-empty. loadContent either has homeViewModel assemble the deal list or has searchViewModel
 * fetch products. Search results come back through EventHandler.eventFlow, which setEventsListener
 * collects and hands to homeViewModel.handleResult together with the adapter. State is shared
 * through singletons (TweakWiseFlowManager, SearchHandler, HomeFilterFlowManager,
 * FavoritesService, BusProvider), so this fragment reacts to changes made elsewhere. homeViewModel
 * should be set through setHomeViewModel before the view is created, because the adapter and its
 * listeners capture it in initializeAdapter.
 */
package app.nl.galralix.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.MainActivity
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.CategoryDealListLoadedEvent
import app.nl.galralix.extension.animateOpenTransition
import app.nl.galralix.features.filters.HomeFilterFlowManager
import app.nl.galralix.features.filters.viewmodel.FilterViewModel
import app.nl.galralix.features.planning.DealAdapter
import app.nl.galralix.features.planning.DealItem
import app.nl.galralix.features.search.SearchActivity
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.features.search.common.SearchAction
import app.nl.galralix.features.search.common.SearchActionStorage
import app.nl.galralix.features.search.common.SearchHandler
import app.nl.galralix.features.search.common.SearchResultListener
import app.nl.galralix.features.search.models.search.Action
import app.nl.galralix.features.search.models.search.Experience
import app.nl.galralix.features.search.models.search.ExperiencesResponse
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.features.search.ui.DealListSearchViewModel
import app.nl.galralix.features.whatapp.viewmodel.WhatsAppViewModel
import app.nl.galralix.fragment.home.Event
import app.nl.galralix.fragment.home.EventHandler
import app.nl.galralix.fragment.home.FilterEvent
import app.nl.galralix.fragment.home.HomeViewModel
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.FavoritesObserver
import app.nl.galralix.interfaces.PlanningHelper
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.EmptyStateType
import app.nl.galralix.utils.ItemClickSupport
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.favorite.FavoritesService
import com.google.android.material.badge.BadgeDrawable
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 *
 * Shows the list of deals (or favorites). It uses the viewModel to fetch the latest deallist.
 */
class DealListFragment : SDBaseFragment(), FavoritesObserver, CitySelectHelper, PlanningHelper {

    private var relativeLayout: RelativeLayout? = null
    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so every later use goes
     * through a null check.
     */
    private var recyclerView: RecyclerView? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Updated on every scroll state change and compared with the item count to detect that the
     * last item is on screen.
     */
    private var lastVisibleItemPosition: Int = 0
    private var emptyStateTitleTextView: TextView? = null
    private var emptyStateCaptionTextView: TextView? = null
    private var emptyStateButton: Button? = null
    /**
     * One-shot flag: onFavoritesListChanged reloads content once while it is true and then resets
     * it to false.
     */
    var shouldFetchRecentlyVisited: Boolean = false

    /**
     * Created in initializeAdapter. reloadCategorySlider recreates it if it is still null, so the
     * slider can be refreshed before the view exists.
     */
    private var dealAdapter: DealAdapter? = null

    /**
     * Assigned in onCreateView and again in onActivityCreated, both times from the activity scope.
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var searchViewModel: DealListSearchViewModel

    /**
     * Evaluated when the fragment is constructed, before it is attached, so calculateColumns sees
     * no configuration. On a tablet the orientation is then null, giving 2 columns and false. On a
     * phone it gives 1 column and true.
     */
    private val shouldUseMobile = calculateColumns() == 1
    /**
     * Reset to 1 whenever a category is loaded or the search is cleared.
     */
    private var currentPage: Int? = 1

    @JvmField
    var homeViewModel: HomeViewModel? = null
    /**
     * Scoped to this fragment, unlike the search and filter view models, which are shared through
     * the activity.
     */
    private var viewModel: WhatsAppViewModel? = null
    private var filterViewModel: FilterViewModel? = null
    /**
     * Cached from onFavoritesBadgeChanged and passed to the adapter on every slider reload.
     */
    private var favoriteBadge: Badge? = null
    /**
     * Assigned in onCreateOptionsMenu. It is hidden while search results are shown and shown again
     * when the search is cleared.
     */
    private var menuItemFilter: MenuItem? = null

    /**
     * Returns this so creation and injection can be chained in one expression.
     */
    fun setHomeViewModel(viewModel: HomeViewModel): DealListFragment {
        homeViewModel = viewModel
        return this
    }

    /**
     * Acts only when resetSearchQuery is true. It replaces the shared query with an empty one, so
     * both reloadCategorySlider and loadContent take their non-search branches, and then clears
     * the search state.
     */
    fun refresh(resetSearchQuery: Boolean) {
        if (resetSearchQuery) {
            TweakWiseFlowManager.query = Query()
            reloadCategorySlider()
            loadContent()
            clearSearch()
        }
    }

    /**
     * Clears the shared SearchHandler query and the adapter's search section. It does not change
     * the deal list itself.
     */
    private fun clearSearch() {
        TweakWiseFlowManager.query
        SearchHandler.clearQuery()
        dealAdapter?.clearSearch()
    }

    fun scrollToTop(smooth: Boolean) {
        if (smooth) {
            recyclerView?.smoothScrollToPosition(0)
        } else {
            recyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Installs the activity's toolbar as the support action bar when the layout has one; otherwise
     * nothing changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val act = getActivity() as AppCompatActivity?

        if (act != null) {
            val toolbar = act.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                act.setSupportActionBar(toolbar)

                act.supportActionBar?.setDisplayShowHomeEnabled(true)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This fragment contributes items to the options menu
        setHasOptionsMenu(true)
        // Inflate the deal list layout.
        val rootView = inflater.inflate(
            R.layout.fragment_deallist,
            container, false
        ) as ViewGroup
        relativeLayout = rootView.findViewById(R.id.deal_list)
        recyclerView = rootView.findViewById(R.id.rv)
        emptyStateTitleTextView = rootView.findViewById(R.id.emptyStateTitle)
        emptyStateCaptionTextView = rootView.findViewById(R.id.emptyStateCaption)
        emptyStateButton = rootView.findViewById(R.id.emptyStateButton)

        // Runs after recyclerView is found, so the new layout manager and any tablet decoration
        // are attached to it.
        setupGridLayoutManager()

        // Registration is tied to the view: onDestroyView removes this observer again.
        FavoritesService.getInstance().registerObserver(this)

        if (recyclerView != null) {
            recyclerView!!.setHasFixedSize(false)
            // Turning off the item animator stops change animations when the adapter replaces
            // items during search paging.
            recyclerView!!.itemAnimator = null
            val mScrollListener: RecyclerView.OnScrollListener = object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                // Fires on each scroll state change, not on every pixel scrolled. Reaching the end
                // therefore triggers at most one request per state change.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@DealListFragment.recyclerView?.let { rv ->
                        (rv.layoutManager as GridLayoutManager?)?.let { layoutManager ->
                            lastVisibleItemPosition =
                                layoutManager.findLastVisibleItemPosition()

                            // Example: with 20 items and the last visible position at 19, 20 == 19
                            // + 1 holds, and the next page is requested with true as the final
                            // fetchProducts argument. loadContent passes false in that position.
                            if (layoutManager.itemCount == lastVisibleItemPosition + 1) {
                                homeViewModel?.requestMoreSearchResults(TweakWiseFlowManager.query) {
                                    lifecycleScope.launch {
                                        searchViewModel
                                            .fetchProducts(
                                                TweakWiseFlowManager.query.value,
                                                TweakWiseFlowManager.popularCid,
                                                TweakWiseFlowManager.tweakWiseCid,
                                                true
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            recyclerView!!.addOnScrollListener(mScrollListener)
        }
        // Must follow the recyclerView lookup, because initializeAdapter attaches the adapter to
        // it.
        this.initializeAdapter()

        // Activity-scoped, so other screens in the same activity see the same search state. It is
        // assigned here so the coroutines launched below can use it.
        searchViewModel = ViewModelProvider(requireActivity()).get(DealListSearchViewModel::class.java)

        lifecycleScope.launch {
            // Does nothing when the view model holds no deeplink.
            setSearchResultDeeplink(homeViewModel?.searchResultDeeplink)
        }

        // The collect inside never returns, so it runs in its own coroutine. It lives until the
        // fragment's lifecycleScope is cancelled.
        lifecycleScope.launch {
            setEventsListener()
        }

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All observers started below are bound to viewLifecycleOwner and stop when the view is
        // destroyed.
        viewModel = ViewModelProvider(this).get(WhatsAppViewModel::class.java)
        searchViewModel = ViewModelProvider(requireActivity()).get(DealListSearchViewModel::class.java)
        filterViewModel =
            ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
        observeWhatsAppConfiguration()
        observeSearchResults()
        observeExperiences()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Guards against running onResume twice: the manual call happens only when the fragment is
        // already resumed.
        if (isVisibleToUser && isResumed) {
            // Only manually call onResume if fragment is already visible
            // Otherwise allow natural fragment lifecycle to call onResume
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Bus registration here is paired with unregistration in onPause, so bus events are
        // received only while resumed.
        BusProvider.getInstance().register(this)
        reloadCategorySlider()

        // Runs on every resume, so a search action stored by another screen is applied as soon as
        // this fragment comes back.
        executeSearchQuery()
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getInstance().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.let {
            // Detaching the click support and the adapter lets the recycler view be released
            // together with the view.
            ItemClickSupport.removeFrom(it)
            it.adapter = null
        }

        recyclerView = null

        FavoritesService.getInstance().removeObserver(this)
    }

    private fun setupGridLayoutManager(newConfig: Configuration? = null) {
        // A new manager is built on every call, with 1, 2 or 3 columns depending on device and
        // orientation.
        gridLayoutManager = GridLayoutManager(activity, getColumns(newConfig))

        if (Application.isTablet()) {
            relativeLayout?.setBackgroundColor(resources.getColor(R.color.white))
            recyclerView?.let { rv ->
                if ((0 until rv.itemDecorationCount).none { rv.getItemDecorationAt(it) is MarginDecoration }) {
                    rv.addItemDecoration(MarginDecoration())
                }
            }
            // The lookup captures newConfig, so span sizes follow the same orientation that was
            // used for the column count.
            gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return calculateSpanSize(position, getColumns(newConfig))
                }
            }
        }

        recyclerView?.layoutManager = gridLayoutManager
    }

    fun getColumns(newConfig: Configuration? = null): Int {
        return calculateColumns(newConfig)
    }

    private fun calculateColumns(): Int {
        // Used before the fragment is attached, in which case the configuration is null and the
        // fallback in the next method applies.
        return calculateColumns(activity?.resources?.configuration)
    }

    /**
     * Method to determine if we must show 1 (mobile), 2 (tablet portrait) or 3 (tablet landscape) columns
     */
    private fun calculateColumns(newConfig: Configuration?): Int {

        if (Application.isTablet()) {
            // Falls back to the context's current orientation when no configuration is passed. If
            // both are missing, the result is not landscape and 2 columns are used.
            val orientation = newConfig?.orientation ?: context?.resources?.configuration?.orientation
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
            return if (isLandscape) 3 else 2
        }

        return 1
    }

    //calculate amount of spans to use according to view type
    fun calculateSpanSize(position: Int, columns: Int): Int {
        // Header, configuration, tag cloud, personalization, filter button and empty-state rows
        // span all columns, while deals take one. Example: with 3 columns a FilterButton gets 3
        // and a deal gets 1. An empty list or an out-of-range position gives 1.
        val items = dealAdapter?.items
        if (items != null && items.size > 0 && position < items.size) {
            val dealItem = items[position]
            return when (dealItem) {
                is DealItem.HeaderBannerItem,
                is DealItem.SearchDealConfiguration,
                is DealItem.TagCloudCategories,
                is DealItem.PersonalizationPlanningItem,
                is DealItem.FilterButton,
                is DealItem.EmptyState -> {
                    columns
                }
                else -> {
                    1
                }
            }
        }
        return 1
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rebuilds the layout manager so the column count follows the new orientation.
        setupGridLayoutManager(newConfig)
    }

    private fun initializeAdapter() {

        // Without a context no adapter is created; recyclerView is still given the current,
        // possibly null, adapter below.
        context?.let {
            dealAdapter = DealAdapter(it, shouldUseMobile, homeViewModel)
            dealAdapter?.setIsInFavorites(homeViewModel?.isFavoriteDealList() ?: false)
            dealAdapter?.searchResultListener = object : SearchResultListener<Any> {
                // Clears the paging state, the view-model results and query, the modified results
                // and the SearchHandler query in that order. It then reloads content, the slider
                // and the favorites list from that cleared state.
                override fun clearSearchResults() {

                    currentPage = 1
                    //show filter menu option again
                    menuItemFilter?.isVisible = true

                    searchViewModel.run {
                        clearResults()
                        updateQuery("")
                    }

                    homeViewModel?.modifiedSearchResults?.clear()

                    SearchHandler.clearQuery()

                    loadContent()
                    reloadCategorySlider()
                    onFavoritesDealListChanged()
                }

                override fun onItemClick(
                    view: View,
                    position: Int,
                    model: Any?
                ) {

                    // Dispatches on the clicked model's type; types not listed are ignored.
                    when (model) {
                        is SearchDealsConfiguration -> {
                            // Opens search only when the current category has a name.
                            homeViewModel?.tagCloudCategory?.value?.name?.let {
                                openSearchScreen(model, it)
                            }
                        }

                        is EmptyStateType -> {

                            lifecycleScope.launch {
                                homeViewModel?.filterActionHandler(FilterEvent.LaunchCityPlanning())
                            }

                        }

                        is Experience -> {
                            Navigate.handleExternalDeepLink(model.url, activity as AppCompatActivity?)
                        }

                        is TagCloudCategory -> {

                            // The loader is hidden again right after the synchronous dispatch.
                            // Unknown type names only show and hide it.
                            showLoader()

                            when (model.type.name) {

                                "filter-tag" -> {
                                    loadCategory(model.name)
                                }

                                "favorites" -> {
                                    loadCategory(model.name)
                                }

                                "deeplink" -> {
                                    Navigate.handleInternalDeepLink(model.type.params.deepLink?.url, requireActivity() as AppCompatActivity)
                                }
                            }

                            hideLoader()
                        }
                    }
                }
            }
        }

        recyclerView?.apply {
            adapter = dealAdapter
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                // The listener stays registered until a category value exists, so the loaded event
                // is posted once, on the first layout after a category is set.
                override fun onGlobalLayout() {
                    //check if loaded
                    homeViewModel?.tagCloudCategory?.value?.let {

                        BusProvider.getInstance().post(CategoryDealListLoadedEvent(it.name))

                        //only notify once
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }

        dealAdapter?.lifecycleOwner = this
        // Shows any deal list the view model already holds, so a recreated view is filled before
        // the next assembly finishes.
        homeViewModel?.dealList?.value?.let { it -> dealAdapter?.setData(null, it) }

    }

    fun loadCategory(tagCloud: String) {
        // If homeViewModel is null, nothing is loaded, but the favorites badge is still notified.
        currentPage = 1

        this.homeViewModel?.let {
            it.setTagCloudCategory(tagCloud)
            loadContent(tagCloud)
        }
        FavoritesService.getInstance().notifyFavoriteBadgeChanges()
    }

    fun setSearchResultDeeplink(result: SearchResultDeeplink?) {
        if (result != null) {

            homeViewModel?.setSearchResultDeeplink(
                result,
                searchViewModel
            ) {
                // Runs as the view model's callback: the deeplink's query becomes the shared
                // query, then the slider is refreshed for it.
                TweakWiseFlowManager.query = result.getQuery()
                reloadCategorySlider()
            }
        }
    }

    private fun observeExperiences() {
        // Ensure no duplicate observers
        TweakWiseFlowManager.experiences.removeObserver(experiencesObserver)
        TweakWiseFlowManager.experiences.observe(
            viewLifecycleOwner,
            experiencesObserver
        )
    }

    private val experiencesObserver: Observer<Resource<ExperiencesResponse>?> = Observer {
        // Only a Success resource that carries data adds experiences; other states are ignored.
        if (it is Resource.Success) {
            it.data?.let { resource ->
                TweakWiseFlowManager.addExperiences(resource.experiences)
            }
        }
    }

    override fun onFavoritesListChanged() {
        // Reloads when favorites are being shown, when the adapter is still empty, or when the
        // one-shot recently-visited flag is set.
        if (homeViewModel?.isFavoriteDealList() == true || dealAdapter?.items?.isEmpty() == true || shouldFetchRecentlyVisited) {
            shouldFetchRecentlyVisited = false
            loadContent()
        }
    }

    override fun onFavoritesDealListChanged() {
        // Forwards only while the favorites list is shown; otherwise the call does nothing.
        if (homeViewModel?.isFavoriteDealList() == true) {
            onFavoritesListChanged()
        }
    }

    override fun onFavoritesBadgeChanged(favoriteBadge: Badge?) {
        this.favoriteBadge = favoriteBadge
        // The slider reload passes the new badge on to the adapter.
        reloadCategorySlider()
    }

    private fun observeWhatsAppConfiguration() {
        viewModel?.config?.observe(viewLifecycleOwner) { config ->
            recyclerView?.let {
                it.setPadding(
                    0,
                    0,
                    0,
                    Utils.dp2px(requireActivity(), if (config?.active == true) 56 else 0)
                )
                it.requestLayout()
            }
        }
    }

    private fun observeSearchResults() {
        TweakWiseFlowManager.updateSearchQuery.observe(viewLifecycleOwner) {
            // A non-empty value restarts the search from the first result and jumps to the top
            // without animation. An empty value clears the search state and posts null products to
            // observers.
            if (it.isNotEmpty()) {

                searchViewModel.clearResults()

                lifecycleScope.launch {
                    searchViewModel.startTweakWiseFlow()
                }

                scrollToTop(false)
            } else {
                //if clear query, reset our search adapter
                SearchHandler.clearQuery()
                dealAdapter?.clearSearch()
                TweakWiseFlowManager.products.postValue(null)
            }
        }
    }

    private fun loadSearchResults(query: String?) {
        if (query != null) {
            lifecycleScope.launch {
                searchViewModel.startTweakWiseFlow()
            }
        }
    }

    fun loadContent(tagCloud: String? = null) {
        // With no search query the regular deal list is used; otherwise products are fetched for
        // the query.
        if (TweakWiseFlowManager.query.isEmpty()) {
            tagCloud?.let {
                // A category name goes to the view model's filter handling, and the return skips
                // assembling the full list.
                homeViewModel?.filterActionHandler(FilterEvent.FilterTagCloudResults(it))
                return
            }

            homeViewModel?.assembleDealList {
                homeViewModel?.dealList?.value?.let { it -> dealAdapter?.setData(null, it) }
            }
        } else {
            // Hides the empty state while the search fetch runs; false marks this as an initial
            // fetch rather than the paging call from the scroll listener.
            homeViewModel?.isEmptyStateVisible?.value = false

            lifecycleScope.launch {
                searchViewModel
                .fetchProducts(
                    TweakWiseFlowManager.query.value,
                    TweakWiseFlowManager.popularCid,
                    TweakWiseFlowManager.tweakWiseCid,
                    false
                )
            }
        }
    }

    private fun executeSearchQuery() {
        // get query
        val storedQuery = SearchActionStorage.pop()

        // if query set
        if (storedQuery != null) {
            // Experiences open their link directly. Suggestions and plain queries only replace the
            // shared query, which the search observers then act on.
            if (storedQuery is SearchAction.Experience) {
                homeViewModel?.needToUpdateHistory = true
                Navigate.handleInternalDeepLink(storedQuery.url, activity as AppCompatActivity?)
            } else if (storedQuery is SearchAction.Suggestion) {
                handleSuggestionQueryActivityResult(Query(storedQuery.suggestion.match))
            } else if (storedQuery is SearchAction.Query) {
                handleSuggestionQueryActivityResult(storedQuery.query)
            }

            // navigate to home to show search results
            (activity as MainActivity).navigateTo(MainActivity.HOME)
        }
    }

    private fun handleSuggestionQueryActivityResult(newQuery: Query) {
        // Marks the history for update before the shared query changes.
        homeViewModel?.needToUpdateHistory = true

        TweakWiseFlowManager.query = newQuery
    }

    fun reloadCategorySlider() {
        if (dealAdapter == null) {
            this.initializeAdapter()
        }

        // While searching, the current category name is used. Otherwise the filter criteria's
        // categories are used, falling back to the category name. If all are null, the adapter is
        // left unchanged.
        val tagCloudCategory = if (TweakWiseFlowManager.query.value.isNotEmpty()) {
            homeViewModel?.tagCloudCategory?.value?.name
        } else HomeFilterFlowManager.filterCriteria?.categories
            ?: homeViewModel?.tagCloudCategory?.value?.name

        tagCloudCategory?.let { dealAdapter?.updateTagCloudAndBadge(it, favoriteBadge) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu items for use in the action bar
        inflater.inflate(R.menu.deal, menu)
        val menuItemSearch = menu.findItem(R.id.action_search)
        // Starts hidden; the adapter receives the item and decides its visibility.
        menuItemSearch.isVisible = false
        dealAdapter?.setSearchMenuItem(menuItemSearch)
        dealAdapter?.updateSearchButtonVisibility()

        val context = context
        // Without a context the badge is null; updateBadge receives it as it is.
        val favoritesBadge: BadgeDrawable? = context?.let { BadgeDrawable.create(it) }
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        homeViewModel?.updateBadge(toolbar, favoritesBadge)

        menuItemFilter = menu.findItem(R.id.action_filter)
        // Opens the filter dialog only while a fragment manager is available. It always reports
        // the click as handled.
        menuItemFilter?.setOnMenuItemClickListener {
            fragmentManager?.let {
                homeViewModel?.openFilterDialog(it)
            }
            return@setOnMenuItemClickListener true
        }

        //observe on category changes
        homeViewModel?.tagCloudCategory?.observe(viewLifecycleOwner) { cat ->
            menuItemFilter?.isVisible = false

            homeViewModel?.updateBadge(toolbar, favoritesBadge)
            // The filter item is shown only outside the "favorite" category and only while no
            // search query is set.
            menuItemFilter?.isVisible =
                (cat.name != "favorite" && TweakWiseFlowManager.query.value.isEmpty())
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                val cat = homeViewModel?.tagCloudCategory?.value
                // Opens search only when a category is set; the click counts as handled either
                // way.
                if (cat != null ) {
                    openSearchScreen(dealAdapter?.searchDealsConfiguration, cat.name)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun openSearchScreen(
        searchDealsConfiguration: SearchDealsConfiguration?,
        tagCloudName: String?,
    ) {
        val intent = Intent(context, SearchActivity::class.java)
        // The search screen receives the adapter's configuration, the category name, and a flag
        // telling it not to clear the current query.
        intent.putExtra("options", searchDealsConfiguration)
        intent.putExtra("tag_cloud", tagCloudName)
        intent.putExtra("clearSearchQuery", false)

        activity?.startActivity(intent)
        activity?.animateOpenTransition()
    }

    private suspend fun setEventsListener() {
        // Events emitted before collection starts are not delivered here. Only SearchResultsLoaded
        // events are handled.
        val sharedFlow = EventHandler.eventFlow.asSharedFlow()
        sharedFlow.collect { event ->

            when(event) {
                is Event.SearchResultsLoaded -> {

                    event.resource?.let { resource ->

                        when(resource.action.doAction) {

                            Action.NAVIGATE -> {
                                // The response's action decides the path: NAVIGATE follows the
                                // URL, while SEARCH shows the results in the list.
                                Navigate.handleInternalDeepLink(resource.action.url, activity as AppCompatActivity?)

                                homeViewModel?.let {

                                    // The response is stored only when it differs, so observers of
                                    // productsResponses are not notified again for the same
                                    // result.
                                    if (it.productsResponse != resource) {
                                        it.productsResponse = resource
                                        it.productsResponses.value = resource
                                    }

                                    it.updateSearchHistory(searchViewModel)
                                }
                            }

                            Action.SEARCH -> {
                                hideLoader()
                                TweakWiseFlowManager.updateProducts(resource)

                                menuItemFilter?.isVisible = false

                                // A first page replaces earlier search items; later pages are
                                // appended.
                                if (resource.currentPage == 1) {
                                    dealAdapter?.clearSearch()
                                }

                                homeViewModel?.let {

                                    if (it.productsResponse != resource) {
                                        it.productsResponse = resource
                                    }

                                    it.updateSearchHistory(searchViewModel)

                                    dealAdapter?.let { adapter ->
                                        val items =
                                            TweakWiseFlowManager.totalFetchedProducts.value as? ArrayList<PlanningItem>
                                                ?: ArrayList()
                                        it.handleResult(
                                            items,
                                            adapter
                                        )
                                    }
                                }

                                // Hands the current query to the adapter after its items are
                                // updated.
                                dealAdapter?.setQuery(TweakWiseFlowManager.query)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
