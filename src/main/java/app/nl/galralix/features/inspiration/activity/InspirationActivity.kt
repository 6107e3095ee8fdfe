/*
 * Drives a deal-inspiration screen: a collapsing header over a RecyclerView of categories, deals
 * and load-more buttons, all built from the Inspiration and InspirationSearchBar passed in the
 * intent extras. onCreate order matters: the view model must exist before getIntentExtras copies
 * the extras into it, and those lateinit extras must be set before any setup step reads
 * inspiration or searchBar. Coordinates from three sources feed one path: a city picked in the
 * filter activity, the device location, or the stored "selectedCity". Each becomes a geo point in
 * updateInspirationCategoryList, which reloads the list, and goes to updateSearchBarLocation,
 * whose returned search bar refreshes the title labels. Changing the language refetches the
 * inspiration and relaunches this activity through launch with refresh set.
 */
package app.nl.galralix.features.inspiration.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.BaseActivity
import app.nl.galralix.R
import app.nl.galralix.databinding.ActivityInspirationBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.features.inspiration.adapter.InspirationAdapter
import app.nl.galralix.features.inspiration.common.OnDismissListener
import app.nl.galralix.features.inspiration.common.PaginationListener
import app.nl.galralix.features.inspiration.dialogs.InspirationBottomSheetDialog
import app.nl.galralix.features.inspiration.dialogs.LanguageBottomSheet
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.features.inspiration.repository.InspirationsRepository
import app.nl.galralix.features.inspiration.viewholder.DealCardViewHolder
import app.nl.galralix.features.inspiration.viewholder.LoadMoreButtonViewHolder
import app.nl.galralix.features.inspiration.viewmodel.InspirationViewModel
import app.nl.galralix.features.language.Language
import app.nl.galralix.features.language.LanguageRepository
import app.nl.galralix.interfaces.AnimationHelper
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.interfaces.LauncherHelper
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.OnPermissionRequestCallback
import app.nl.galralix.interfaces.UIHelper
import app.nl.galralix.models.bundle.InspirationFiltersActivityBundle
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.inspirations.Inspiration
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse
import app.nl.galralix.models.resources.inspirations.InspirationSearchBar
import app.nl.galralix.models.resources.inspirations.InspirationSearchBarRequest
import app.nl.galralix.models.resources.inspirations.buildList
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.services.LocationService
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Alignment
import app.nl.galralix.utils.constant.Constants
import app.nl.galralix.utils.imageLoader.ImageLoader
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.bottomsheet.DataType
import com.google.android.material.appbar.AppBarLayout

/**
 * Also acts as its own click listener: onClick dispatches on view id for the top-header buttons,
 * the location button and the city selector.
 */
class InspirationActivity : BaseActivity(), UIHelper, AnimationHelper, CitySelectHelper,
    LauncherHelper, KeyboardListener, View.OnClickListener {

    /**
     * Assigned first in onCreate; every view lookup goes through it.
     */
    private lateinit var binding: ActivityInspirationBinding
    /**
     * Set to true each time the search filter screen is opened.
     */
    private var didOpenSearchInput = false
    /**
     * Null until onCreateOptionsMenu runs, so each icon update uses a safe call and skips the menu
     * until it exists.
     */
    private var menu: Menu? = null
    /**
     * Null until LanguageRepository delivers its list; openLanguageDialog does nothing while it is
     * null.
     */
    private var languages: ArrayList<Language>? = null
    /**
     * Read from the "inspirations" extra; every setup step reads it, so it must be present in the
     * launching intent.
     */
    lateinit var inspiration: Inspiration
    /**
     * Read from the "searchbar" extra and replaced by applySearchBar when a patched search bar
     * comes back.
     */
    lateinit var searchBar: InspirationSearchBar
    /**
     * Current geo point string; it starts from the extra, changes whenever a new location yields a
     * non-empty point, and paging requests use it.
     */
    var geoPoint: String? = null
    var categorySlug: String? = null
    private var inspirationAdapter: InspirationAdapter? = null
    /**
     * Mirrors whether the top header was last shown by the app bar offset listener, so the toggle
     * fires only when the threshold is crossed.
     */
    var isTopHeaderVisible = false
    /**
     * Recreated on every onResume; location lookups return early while it is still null.
     */
    private var locationService: LocationService? = null
    /**
     * Written only by the permission callbacks and read in handleLocationPermissionGrantedState.
     */
    var locationPermissionGranted = false
    /**
     * Kept so showBottomSheet can update its list and onPause can dismiss it.
     */
    private var fragmentDialog: InspirationBottomSheetDialog? = null
    private lateinit var viewModel: InspirationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInspirationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Tablet.init(this)
        modifyScreenOrientation()
        // Created before getIntentExtras, which writes the extras into this view model.
        viewModel = ViewModelProvider(this)[InspirationViewModel::class.java]
        observeViewModel()
        // Must run before the setup calls below, because they read the lateinit inspiration and
        // searchBar.
        getIntentExtras(intent)
        setupToolbar()
        setStatusBarColor()
        setupHeader()
        setupTopHeader()
        setupCitySelect()
        // Asks for location permission up front, so locationPermissionGranted is already known
        // when the user taps the location button.
        setupRegisterPermissionRequest()
        setupInspiration()
        updateLanguageMenu()
        setupWhatsAppButton()
        // Lifts the floating button above the bottom navigation; the alignment value is converted
        // from dp to pixels for this device.
        updateButtonPosition(Utils.dp2px(this, Alignment.ABOVE_BOTTOM_NAVIGATION.getAlignment()))
        // verticalOffset is 0 when the app bar is fully expanded and turns more negative as it
        // collapses.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->

            if (!isTopHeaderVisible) {
                // Shows the top header once the bar has moved more than 100 px. For example,
                // offsets of -150 then -120 toggle only once, and a later -80 toggles the header
                // back and clears the flag.
                if (verticalOffset < -100) {
                    toggleTopHeaderVisibility()
                    isTopHeaderVisible = true
                }
            } else if (verticalOffset > -100) {
                toggleTopHeaderVisibility()
                isTopHeaderVisible = false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // A fresh service on each resume, so GPS and permission state changed in Settings is read
        // again after returning.
        locationService = LocationService(this)
    }

    /**
     * Reads the launch extras written by launch() and copies all four values into the view model;
     * a missing "inspirations" or "searchbar" extra leaves its lateinit unset, and the assignment
     * to the view model then throws.
     */
    @Suppress("DEPRECATION")
    private fun getIntentExtras(intent: Intent?) {
        intent?.let {
            if (it.hasExtra("inspirations")) {
                inspiration = it.getSerializableExtra("inspirations") as Inspiration
            }

            if (it.hasExtra("searchbar")) {
                searchBar = it.getSerializableExtra("searchbar") as InspirationSearchBar
            }

            if (it.hasExtra("geo-point")) {
                geoPoint = it.getStringExtra("geo-point").toString()
            }

            if (it.hasExtra("category_slug")) {
                // launch() always puts this extra, even when categorySlug is null, so a null
                // value is kept as null here.
                categorySlug = it.getStringExtra("category_slug")
            }
        }
        // Reading a lateinit property that is still unset throws here.
        viewModel.inspiration = inspiration
        viewModel.searchBar = searchBar
        viewModel.geoPoint = geoPoint
        viewModel.categorySlug = categorySlug
    }

    /**
     * Keeps the city labels in sync whenever the view model publishes a new search bar title.
     */
    private fun observeViewModel() {
        viewModel.searchBarTitle.observe(this) { title ->
            updateSearchBarCity(title)
        }
    }

    /**
     * Stores the menu so later language updates can set the flag icon on item 0.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.inspiration_menu, menu)
        // Runs again now that the menu exists, because the call in onCreate could only update the
        // top-header button.
        updateLanguageMenu()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return true
    }

    /**
     * Uses the first entry of the returned list as the current language: its flag becomes the icon
     * of menu item 0 and the background of the top-header language button.
     */
    private fun updateLanguageMenu() {
        LanguageRepository.getLanguages(true) { languageList ->
            val firstLanguage = languageList.first()
            val drawable =
                ContextCompat.getDrawable(this, firstLanguage.flag.iconResource)
            menu?.getItem(0)?.icon = drawable
            binding.itemInspirationTopHeader.languageButton.setOnClickListener(this)
            binding.itemInspirationTopHeader.languageButton.background = drawable
            // Caching the list is what enables openLanguageDialog.
            languages = languageList
        }
    }

    /**
     * Each branch acts and then falls through to the superclass, whose return value is reported.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_language -> openLanguageDialog()
            R.id.action_share -> {
                shareAction(inspiration.text.mobile, inspiration.shareLink)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a bottom sheet of the cached languages. Picking one shows the loader, swaps both flag
     * icons and updates the locale, then refetches the inspiration for the current category slug.
     */
    private fun openLanguageDialog() {
        // No dialog until updateLanguageMenu has delivered the list.
        val languageList = languages ?: return
        val sheetLanguage = LanguageBottomSheet<Language>()
            .setTitle(getTranslation("9736.App_MenuDrawerSelectLanguage"))
            .setData(languageList)
            .setType(DataType.LANGUAGE)
            .setLayoutRes(R.layout.sheet_inspiration_language_drawer)
            .setCallback { view, position, language ->
                showLoader()
                // The new flag is shown right away, before the locale update and refetch finish.
                val drawable =
                    ContextCompat.getDrawable(this, language.flag.iconResource)
                menu?.getItem(0)?.icon = drawable
                binding.itemInspirationTopHeader.languageButton.background = drawable
                LocaleHandler.getInstance().updateLocale(language.locale) {
                    // Without a category slug nothing is refetched and no relaunch happens.
                    categorySlug?.let { slug ->
                        InspirationsRepository.getInspiration(slug, this) { inspiration, searchBar, geoPoint ->
                            if (inspiration != null && searchBar != null && geoPoint != null) {
                                // All three values must be non-null before the screen is replaced;
                                // otherwise the current screen stays as it is.
                                this.inspiration = inspiration

                                // Closes this screen before starting a fresh one, so the relaunch
                                // with refresh set loads the new inspiration and search bar.
                                finish()
                                launch(
                                    this,
                                    inspiration = inspiration,
                                    searchBar = searchBar,
                                    geoPoint = geoPoint,
                                    categorySlug = slug,
                                    refresh = true
                                )
                            }
                        }
                    }
                }
            }
        sheetLanguage.show(supportFragmentManager, "BOTTOM_SHEET_DIALOG")
    }

    /**
     * Fills the collapsing header with the inspiration image and title and wires the "my location"
     * button; the location label disappears one second after it is shown.
     */
    private fun setupHeader() {
        ImageLoader.loadImage(inspiration.header.mobile, binding.headerBackground, null, false, false)

        binding.headerTitle?.text = inspiration.text.mobile
        binding.root.findViewById<View>(R.id.myLocation)?.setOnClickListener(this)
        binding.root.findViewById<TextView>(R.id.tv_location_label)?.let { locationLabel ->
            locationLabel.text = getTranslation("22346.App_InspirationButtonInMyAreaInspirations")
            // Delay is Constants.ONE_SEC_IN_MS converted to a Long, as postDelayed takes
            // milliseconds.
            locationLabel.postDelayed({ locationLabel.visibility = View.GONE }, Constants.ONE_SEC_IN_MS.toLong())
        }
    }

    /**
     * Styles the top header that appears when the app bar collapses and routes its title, back and
     * share buttons to onClick.
     */
    private fun setupTopHeader() {
        // With a search bar the title gets a search icon and is centered; otherwise it shows the inspiration title
        if (inspiration.withSearchBar) {
            binding.itemInspirationTopHeader.tvTopheaderTitle?.let { tvTopHeaderTitle ->
                Utils.setTintedCompoundDrawableLeft(
                    tvTopHeaderTitle.context,
                    tvTopHeaderTitle,
                    ContextCompat.getDrawable(
                        tvTopHeaderTitle.context,
                        R.drawable.ic_search
                    ),
                    ContextCompat.getColor(
                        tvTopHeaderTitle.context,
                        R.color.grey_7000
                    )
                )
            }
            binding.itemInspirationTopHeader.inspirationTitleSection.gravity = Gravity.CENTER
        } else {
            binding.itemInspirationTopHeader.tvTopheaderTitle?.text = inspiration.text.mobile
            // Without a search bar the title is aligned left and centered vertically, instead of
            // centered.
            binding.itemInspirationTopHeader.inspirationTitleSection.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }

        // Push the top header below the status bar
        binding.root.findViewById<View>(R.id.item_inspiration_top_header)?.let { toolbar ->
            toolbar.setPadding(
                toolbar.paddingLeft,
                toolbar.height + getStatusBarHeight(),
                toolbar.paddingRight,
                toolbar.paddingBottom
            )
        }

        // Tapping the title section opens the search filter, the same as the city selector.
        binding.itemInspirationTopHeader.inspirationTitleSection.setOnClickListener(this)
        // The subtitle is hidden in both cases.
        binding.itemInspirationTopHeader.tvInspirationTopHeaderSubtitle?.gone()

        // Setup back button
        binding.itemInspirationTopHeader.backButton?.let { backButton ->
            backButton.setOnClickListener(this)
            backButton.background = Utils.tintDrawable(
                ContextCompat.getDrawable(backButton.context, R.drawable.ic_arrow_back_black),
                ContextCompat.getColor(backButton.context, R.color.grey_7000)
            )
        }

        // Setup share button
        binding.itemInspirationTopHeader.shareButton?.let { shareButton ->
            shareButton.setOnClickListener(this)
            shareButton.background = Utils.tintDrawable(
                ContextCompat.getDrawable(shareButton.context, R.drawable.ic_share),
                ContextCompat.getColor(shareButton.context, R.color.grey_7000)
            )
        }
    }

    /**
     * Uses invisible rather than gone, so the header keeps its layout space when hidden.
     */
    fun toggleTopHeaderVisibility() {
        binding.root.findViewById<View>(R.id.item_inspiration_top_header)?.let { topHeader ->
            if (topHeader.visibility == View.VISIBLE) {
                topHeader.invisible()
            } else {
                topHeader.visible()
            }
        }
    }

    /**
     * Shows the city selector and the location button only for inspirations with a search bar, and
     * starts the selector title from searchBar.title.
     */
    private fun setupCitySelect() {
        if (inspiration.withSearchBar) {
            binding.btnCitySelect.root.setOnClickListener(this)
            binding.btnCitySelect.citySelectSubtitle?.text = getTranslation("22350.App_InspirationLabelSearchbar")

            updateSearchBarCity(searchBar.title)
            binding.root.findViewById<View>(R.id.myLocation)?.visible()
            binding.btnCitySelect.root.visible()
        } else {
            binding.root.findViewById<View>(R.id.myLocation)?.gone()
            binding.btnCitySelect.root.gone()
        }
    }

    /**
     * Called once in onCreate; the result is only recorded in locationPermissionGranted.
     */
    private fun setupRegisterPermissionRequest() {
        requestSystemLocationPermissions()
    }

    /**
     * Creates the adapter with three callbacks: a header tap opens the bottom sheet of that
     * category, a load-more tap fetches the next page, and a category tap scrolls to it. The list
     * is then filled from inspiration.buildList(false).
     */
    private fun setupInspiration() {
        val isTablet = Application.isTablet()
        // The load-more callback does nothing while geoPoint is null.
        inspirationAdapter = InspirationAdapter(isTablet,
            { position, header ->
                showAllDeals(header, position)
            },
            { position, url ->
                geoPoint?.let { point ->
                    fetchNextPage(position, url, point)
                }
            }, { category ->
                inspirationAdapter?.let {
                    scrollToCategory(category, it)
                }
            })
        setupInspirationStyling()
        inspirationAdapter?.submitList(inspiration.buildList(false))
    }

    /**
     * Fetches the next page of deals for nextPageUrl at the given geo point; a null response is
     * dropped and the callback never runs.
     */
    private fun fetchNextPage(
        nextPageUrl: String,
        geoPoint: String,
        callback: (InspirationDealsResponse) -> Unit
    ) {
        InspirationsRepository.getDealCategoryNextPage(nextPageUrl, geoPoint) { response ->
            if (response != null) {
                callback(response)
            }
        }
    }

    /**
     * Applies a fetched page to the row at position. A deal card row updates in place; a load-more
     * button row is replaced by the new deals, followed by a new button unless the page is the
     * last one.
     */
    private fun fetchNextPage(position: Int, nextPageUrl: String, geoPoint: String) {
        fetchNextPage(nextPageUrl, geoPoint) { response ->
            val deals = response.deals
            val pagination = response.pagination
            // If the row has scrolled off screen there is no holder, and the fetched page is
            // discarded.
            val holder: RecyclerView.ViewHolder = binding.inspirationRecyclerView.findViewHolderForAdapterPosition(position) ?: return@fetchNextPage
            when (holder) {
                is DealCardViewHolder -> holder.update(response)
                is LoadMoreButtonViewHolder -> {
                    // The row above the button must be a ListDeal, because its categorySlug is
                    // copied onto the new deals; otherwise nothing changes.
                    inspirationAdapter?.let {
                        var index = position
                        val currentItem = it.getItem(index)
                        val listDealItem = it.getItem(index - 1) as? InspirationItem.ListDeal ?: return@fetchNextPage
                        // With the button at position 5 and three deals on a page that is not the
                        // last, the new button first goes to 5, and each insert at the rising
                        // index pushes it down. The result is deals at 5, 6 and 7, and the button
                        // at 8.
                        it.removeItem(currentItem, index)

                        if (!pagination.isLastPage) {
                            it.addItem(InspirationItem.Button(pagination), index)
                        }

                        deals.forEach { deal ->
                            it.addItem(InspirationItem.ListDeal(deal, listDealItem.categorySlug), index)
                            // Advancing the index keeps the deals in response order, ahead of the
                            // button.
                            index++
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the category whose index matches the header's index; if none matches, no sheet is
     * opened.
     */
    private fun showAllDeals(header: InspirationItem.Header, position: Int) {
        val category = inspiration.categories.firstOrNull { it.index == header.index } ?: return
        showBottomSheet(category, header.label, position)
    }

    /**
     * Collapses the app bar with animation, then smooth-scrolls so the category's row sits at the
     * top of the list.
     */
    private fun scrollToCategory(category: InspirationCategory, adapter: InspirationAdapter) {
        val categoryIndex = adapter.getIndexOfItem(category)

        binding.appBar.setExpanded(false, true)

        // A negative index means the adapter does not hold the category: the bar still collapses,
        // but nothing scrolls.
        if (categoryIndex >= 0) {
            val smoothScroller = object : LinearSmoothScroller(this) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                // Adds the top header height to the scroll distance, so the row stops below the
                // header instead of under it.
                override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                    // Adjust the scroll position by the height of the top header
                    val headerHeight = findViewById<View>(R.id.item_inspiration_top_header).height
                    return super.calculateDyToMakeVisible(view, snapPreference) + headerHeight
                }
            }

            smoothScroller.targetPosition = categoryIndex
            binding.inspirationRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    private fun setupInspirationStyling() {
        binding.inspirationRecyclerView.apply {
            // Row count and heights change with paging, so the list is not marked as fixed size.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@InspirationActivity)
            adapter = inspirationAdapter
        }
    }

    /**
     * Uses the layout toolbar as the action bar with an empty title and a back icon, and moves its
     * content below the status bar with top padding.
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            title = ""
            setSupportActionBar(this)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            showBackButton(true)

            setNavigationOnClickListener {
                onBackPressed()
            }
            // Adds the status bar height to the toolbar height as top padding.
            setPadding(0, height + getStatusBarHeight(), 0, 0)
        }
    }

    private fun showBackButton(show: Boolean) {
        binding.toolbar.navigationIcon =
            if (show) getAppDrawable(R.drawable.button_back_icon) else null
    }

    /**
     * Clearing the translucent flag and using a transparent color lets the header image show
     * behind the status bar.
     */
    fun setStatusBarColor() {
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Opens the filter activity with the current search bar. On an OK result that carries a city
     * with both coordinates, it shows the loader, updates the city label, reloads the list and
     * patches the search bar, then applies the patched result.
     */
    private fun openSearchBarFilter() {
        val unwrappedSearchBar = searchBar
        didOpenSearchInput = true

        launchInspirationFiltersActivity(
            InspirationFiltersActivityBundle(unwrappedSearchBar),
            object : OnActivityResult {

                override fun onResult(result: ActivityResult) {
                    if (result.resultCode != Activity.RESULT_OK) return
                    val data = result.data ?: return
                    data.getSerializableExtra("city_key")?.let { city ->
                        val unwrappedCity = city as CityResource
                        // A city without a location, latitude or longitude is ignored, and the
                        // screen stays as it was.
                        if (unwrappedCity.location == null || unwrappedCity.location.latitude == null || unwrappedCity.location.longitude == null) return

                        showLoader()

                        // A non-empty header name is shown at once; otherwise the label keeps the
                        // original search bar title until the patch returns.
                        unwrappedCity.headerName?.let {

                            if (it.length > 0) {
                                updateSearchBarCity(unwrappedCity.headerName)
                            } else {
                                updateSearchBarCity(unwrappedSearchBar.title)
                            }

                        } ?: kotlin.run {
                            updateSearchBarCity(unwrappedSearchBar.title)
                        }

                        // Starts the list reload and the search bar patch side by side; neither
                        // waits for the other.
                        updateInspirationCategoryList(
                            unwrappedCity.location.latitude,
                            unwrappedCity.location.longitude
                        )

                        updateSearchBarLocation(
                            unwrappedCity.headerName,
                            unwrappedCity.location.latitude,
                            unwrappedCity.location.longitude
                        ) {
                            applySearchBar(it)
                        }
                    }
                }
            }
        )

    }

    /**
     * Turns the coordinates into a geo point with Utils.getPoint; an empty point changes nothing.
     * Otherwise it stores the point for paging and, when a category slug exists, refetches and
     * resubmits the list before hiding the loader.
     */
    private fun updateInspirationCategoryList(latitude: Double?, longitude: Double?) {
        val point = Utils.getPoint(latitude, longitude)

        if (point.isNotEmpty()) {
            geoPoint = point
            showLoader()
            // Creates the adapter if it does not exist yet, so the result has somewhere to go.
            if (inspirationAdapter == null) {
                setupInspiration()
            }
            categorySlug?.let { categorySlug ->
                InspirationsRepository.getInspiration(categorySlug, point) { inspiration ->
                    updateInspirationList(inspiration)
                    hideLoader()
                }
            }
        }
    }


    /**
     * Adopts a non-null search bar. If it has a location with valid coordinates, its location text
     * becomes the label and the list reloads there; otherwise the device location is used instead.
     */
    private fun applySearchBar(
        updatedSearchBar: InspirationSearchBar?,
        shouldCheckCurrentLocationDistance: Boolean = false
    ) {
        updatedSearchBar ?: return
        searchBar = updatedSearchBar

        // Only this branch reads the stored coordinates; the other branch passes the search bar on
        // for the distance check.
        if (searchBar.hasLocation && searchBar.hasValidCoordinates) {
            updateSearchBarCity(searchBar.location)
            if (searchBar.latitude != null && searchBar.longitude != null) {
                updateInspirationCategoryList(searchBar.latitude, searchBar.longitude)
            }
        } else {
            setupCurrentLocation(updatedSearchBar, shouldCheckCurrentLocationDistance)
        }
    }

    /**
     * Finds a location for a search bar that has none. With usable GPS it reloads the list at the
     * device position and patches the search bar with those coordinates; without GPS or without a
     * fix it falls back to the stored city.
     */
    private fun setupCurrentLocation(
        updatedSearchBar: InspirationSearchBar,
        shouldCheckCurrentLocationDistance: Boolean
    ) {
        // Nothing happens before onResume has created the location service.
        if (locationService == null) return

        if (locationService!!.canUseGPS) {
            locationService!!.getCurrentLocation { location ->
                if (location == null) {
                    setupFallbackCityFromDealList()
                    return@getCurrentLocation
                }

                // When the distance check is requested, a position the search bar says needs no
                // update is ignored, and the list is left as it is.
                if (shouldCheckCurrentLocationDistance && !updatedSearchBar.shouldUpdateCurrentLocation(
                        location
                    )
                ) {
                    return@getCurrentLocation
                }

                updateInspirationCategoryList(location.latitude, location.longitude)
                updateSearchBarCity(updatedSearchBar.title)
                // The patched result is not applied, unlike the flow in useCurrentLocation.
                updateSearchBarLocation(null, location.latitude, location.longitude) { }

                hideLoader()
            }
        } else {
            setupFallbackCityFromDealList()
        }
    }

    /**
     * Runs for the location button and after returning from location settings. With usable GPS it
     * reloads the list at the current position and applies the patched search bar. Otherwise it
     * checks whether GPS is on at all.
     */
    private fun useCurrentLocation() {
        if (locationService == null) {
            hideLoader()
            return
        }

        if (locationService!!.canUseGPS) {
            showLoader()
            locationService!!.getCurrentLocation { location ->
                if (location == null) {
                    // No fix: the alert offers the city search as an alternative.
                    hideLoader()
                    showLocationNotFoundAlert()
                    return@getCurrentLocation
                }

                // The list reload and the patch start together; applySearchBar can reload the list
                // again once the patched search bar comes back.
                updateInspirationCategoryList(location.latitude, location.longitude)
                searchBar.let { currentSearchBar ->
                    updateSearchBarLocation(
                        locationName = null,
                        latitude = location.latitude,
                        longitude = location.longitude
                    ) {
                        applySearchBar(it)
                    }
                }

                hideLoader()
            }
        } else {
            hideLoader()

            // GPS is switched on but cannot be used, so the stored permission result decides the
            // next step; with GPS off the user is asked to enable it.
            if (locationService!!.isGPSEnabled) {
                handleLocationPermissionGrantedState()
            } else {
                showGPSDisabledDialog()
            }
        }
    }

    /**
     * Writes the same text into the search bar title and the top-header title; null becomes an
     * empty string, which clears both labels.
     */
    private fun updateSearchBarCity(city: String?) {
        val finalCity = city ?: ""
        // Update both the searchbar in search title and top header
        binding.root.findViewById<TextView>(R.id.city_select_title)?.text = finalCity
        binding.itemInspirationTopHeader.tvTopheaderTitle?.text = finalCity
    }

    /**
     * Sends the coordinates and optional name through InspirationsRepository.patchSearchBar for
     * the current category. The returned title updates the labels, and the callback runs only when
     * a search bar comes back.
     */
    private fun updateSearchBarLocation(
        locationName: String?,
        latitude: Double,
        longitude: Double,
        callback: (InspirationSearchBar) -> Unit
    ) {
        val patchSearchBar =
            InspirationSearchBarRequest(latitude, longitude, locationName)

        // A null category slug is replaced by an empty string before the call.
        InspirationsRepository.patchSearchBar(
            patchSearchBar,
            categorySlug ?: ""
        ) { updatedSearchBar ->
            updateSearchBarCity(updatedSearchBar?.title)
            updatedSearchBar?.let(callback)
        }
    }

    /**
     * Offers location settings when permission is missing. Each alert checks isFinishing first, so
     * no dialog is built on a closing activity, and none can be cancelled, so the user must pick a
     * button.
     */
    private fun showAlertDialogNoGps() {
        if (isFinishing)
            return

        AlertDialog.Builder(this, R.style.AppTheme_Dialog)
            .setTitle(getTranslation("4036.App_locationDialogTitle"))
            .setMessage(getTranslation("6454.App_locationNotFoundAlertMessage"))
            .setNegativeButton(getTranslation("3922.App_dialogButtonBack")) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getTranslation("4035.App_goToSettings")) { _, _ ->
                openLocationSettings()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Shown when GPS gave no position; the positive button switches to picking a city by hand.
     */
    private fun showLocationNotFoundAlert() {
        if (isFinishing)
            return

        AlertDialog.Builder(this, R.style.AppTheme_Dialog)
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
            .show()
    }

    /**
     * Asks the user to switch GPS on; "no" just closes the dialog.
     */
    private fun showGPSDisabledDialog() {
        if (isFinishing) {
            return
        }

        AlertDialog.Builder(this, R.style.AppTheme_Dialog)
            .setTitle(getTranslation("4036.App_locationDialogTitle"))
            .setMessage(getTranslation("4337.App_enableGPSMessage"))
            .setCancelable(false)
            .setNegativeButton(getTranslation("4339.App_noButton"), null)
            .setPositiveButton(getTranslation("4338.App_yesButton")) { _, _ ->
                openLocationSettings()
            }
            .create()
            .show()
    }

    /**
     * Whatever the settings screen returns, the location lookup runs again.
     */
    private fun openLocationSettings() {
        launchLocationSourceSettingsActivity(object : OnActivityResult {

            override fun onResult(result: ActivityResult) {
                useCurrentLocation()
            }

        })
    }

    /**
     * Requests fine and coarse location together; the callback records whether access was granted.
     */
    private fun requestSystemLocationPermissions() {
        requestPermission(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ), object : OnPermissionRequestCallback {
            override fun onPermissionGranted() {
                locationPermissionGranted = true
            }

            override fun onPermissionDenied() {
                locationPermissionGranted = false
            }
        })
    }

    /**
     * With permission already granted it retries the lookup; otherwise it explains how to grant
     * access in settings.
     */
    private fun handleLocationPermissionGrantedState() {
        if (this.locationPermissionGranted) {
            showLoader()
            useCurrentLocation()
        } else {
            showAlertDialogNoGps()
        }
    }

    /**
     * Falls back to the city stored as "selectedCity". Its header name becomes the label, and when
     * both coordinates are present and non-zero the list reloads there and the search bar is
     * patched. The loader is hidden at the end in every case.
     */
    private fun setupFallbackCityFromDealList() {
        val city =
            Application.getModelObject("selectedCity", CityResource::class.java)

        city?.let {
            it.headerName?.let { headerName ->
                updateSearchBarCity(headerName)
            }

            // Coordinates of 0.0 are treated like missing ones.
            if (it.location?.latitude != null
                && it.location.longitude != null
                && it.location.latitude != 0.0
                && it.location.longitude != 0.0
            ) {
                val latitude = it.location.latitude
                val longitude = it.location.longitude

                updateInspirationCategoryList(latitude, longitude)
                searchBar.let { currentSearchBar ->
                    updateSearchBarLocation(it.headerName, latitude, longitude) { }
                }
            }
        }

        // Runs right after the reload starts, not when it finishes.
        hideLoader()
    }

    /**
     * Opens a bottom sheet with every deal of the category. The sheet pages through a
     * PaginationListener seeded with the category's pagination, opens a deal when one is tapped,
     * and refreshes the originating card when it closes.
     */
    private fun showBottomSheet(category: InspirationCategory, title: String, position: Int) {
        fragmentDialog = InspirationBottomSheetDialog.Builder().setTitle(title)
            .setItem(category).setData(category.deals).build()

        val dealScrollListener = object : PaginationListener() {
            // Loads the next page only when both a next-page URL and a geo point exist, and
            // appends the response to the open sheet.
            override fun fetchNextData(index: Int, nextPageUrl: String?) {
                val point = geoPoint

                if (nextPageUrl != null && point != null) {
                    fetchNextPage(nextPageUrl, point) { response ->
                        fragmentDialog?.updateList(response)
                    }
                }
            }

            override fun loadMore(item: Any?, position: Int) {

            }
        }

        // Gives the listener the category's pagination, so paging continues from the deals already
        // shown.
        dealScrollListener.pagination = category.pagination

        fragmentDialog?.apply {
            // Opens the tapped deal by its unique; a null item passes a null unique.
            setCallback { view: View, position: Int, item: PlanningDeal? ->
                Navigate.goToDealForUnique(this@InspirationActivity, item?.unique)
            }
            setOnDismissListener(object : OnDismissListener {
                override fun dismiss() {
                    // The row at position may have scrolled away or may not be a deal card; in
                    // either case nothing is refreshed.
                    val itemDealInspiration =
                        this@InspirationActivity.findViewById<RecyclerView?>(R.id.inspirationRecyclerView)
                            ?.findViewHolderForAdapterPosition(position) as? DealCardViewHolder

                    itemDealInspiration?.refresh()
                }
            })
            setScrollListener(dealScrollListener)
        }

        // Stored in fragmentDialog first, so onPause can dismiss it.
        fragmentDialog?.show(supportFragmentManager, "fragment")
    }

    /**
     * One handler for every view registered with this listener, matched by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back_button, R.id.home -> onBackPressed()
            // Shares the category whose header sits just under the top header, or the whole
            // inspiration when none is there.
            R.id.share_button -> {
                val listLocation = IntArray(2)
                binding.inspirationRecyclerView.getLocationOnScreen(listLocation)
                val topHeader = binding.root.findViewById<View>(R.id.item_inspiration_top_header)
                val headerLocation = IntArray(2)
                topHeader.getLocationOnScreen(headerLocation)

                // Bottom edge of the top header on screen. With the header at y 0 with height 150
                // and the list starting at y 100, overlapY is 50, which is 50 px into the list.
                val headerTitleY = (headerLocation[1] + topHeader.measuredHeight).toFloat()
                val overlapY = headerTitleY - listLocation[1]

                // findChildViewUnder works in the list's own coordinates, which is why the list's
                // screen offset was subtracted.
                val visibleItem =
                    binding.inspirationRecyclerView.findChildViewUnder(0f, overlapY)

                visibleItem?.let { view ->
                    val visibleItemPosition =
                        binding.inspirationRecyclerView.getChildAdapterPosition(view)
                    // Only a header row gets its own label and link; any other row shares the
                    // inspiration.
                    when (val item = inspirationAdapter?.getItem(visibleItemPosition)) {
                        is InspirationItem.Header -> shareAction(item.label, item.shareLink)
                        else -> {
                            shareAction(inspiration.text.mobile, inspiration.shareLink)
                        }
                    }
                } ?: let {
                // No row under that point, so the whole inspiration is shared.
                shareAction(inspiration.text.mobile, inspiration.shareLink)
            }
            }
            R.id.language_button -> openLanguageDialog()
            // The location button goes straight to the device location flow, without the distance
            // check.
            R.id.myLocation -> useCurrentLocation()
            R.id.inspiration_title_section, R.id.btn_city_select -> {
                openSearchBarFilter()
            }
        }
    }

    /**
     * Passes the title and link to Navigate.shareContent; used by the menu and the top-header
     * share button.
     */
    fun shareAction(title: String, url: String) {
        Navigate.shareContent(this, title, url)
    }

    /**
     * A null inspiration leaves the list as it is; otherwise the rebuilt list replaces the current
     * one.
     */
    private fun updateInspirationList(inspiration: Inspiration?) {
        inspiration?.let {
            inspirationAdapter?.submitList(inspiration.buildList(false))
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the deal bottom sheet whenever the screen pauses.
        fragmentDialog?.dismiss()
    }

    /**
     * Overrides the base activity switch; this screen returns true.
     */
    override fun enableWhatsAppButton(): Boolean {
        return true
    }

    companion object {
        /**
         * Starts this activity with the four extras that getIntentExtras reads. With refresh set,
         * CLEAR_TOP and NEW_TASK are used and the slide animation is skipped; otherwise the
         * default flags and the slide-up transition apply.
         */
        fun launch(
            activity: Activity,
            inspiration: Inspiration,
            searchBar: InspirationSearchBar,
            geoPoint: String,
            categorySlug: String?,
            refresh: Boolean
        ) {
            val intent = Intent(activity, InspirationActivity::class.java).apply {
                putExtra("inspirations", inspiration)
                putExtra("searchbar", searchBar)
                putExtra("geo-point", geoPoint)
                // Written even when null; getIntentExtras then keeps categorySlug as null.
                putExtra("category_slug", categorySlug)

                // Assigning flags replaces any earlier flags before NEW_TASK is added.
                if (refresh) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            activity.startActivity(intent)

            // The slide transition runs only for a normal launch, not for the language refresh.
            if (!refresh) {
                activity.overridePendingTransition(
                    R.anim.view_slide_up_fast,
                    R.anim.view_slide_down
                )
            }
        }
    }
}
