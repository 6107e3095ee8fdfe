package app.nl.galralix

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.ActivityNewMainBinding
import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.features.travel.TravelFragment
import app.nl.galralix.fragment.AccountOverviewFragment
import app.nl.galralix.fragment.home.HomeFragment
import app.nl.galralix.fragment.navigator.HotelFragment
import app.nl.galralix.fragment.navigator.MenuFragment
import app.nl.galralix.fragment.navigator.NearbyFragment
import app.nl.galralix.fragment.navigator.RestaurantFragment
import app.nl.galralix.interfaces.TabBarFragment
import app.nl.galralix.models.requests.NotificationSubscriptionRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.PushNotification
import app.nl.galralix.modules.launchers.MainActivityLauncher
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.analytics.AnalyticsService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.deepLink.DeepLinkHandler
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.MainViewButton
import kotlinx.coroutines.launch

/**
 * The main screen: one container per tab (home, nearby, restaurants, hotels, travel and menu)
 * under the bottom navigation. Every tab fragment is added once and kept; switching tabs only
 * shows another container and tells the fragments, which check activeView before doing their
 * work. Extras (see MainActivityLauncher) are applied in onResume, once the fragments have views.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityNewMainBinding

    /**
     * Tag of the tab on screen; the fragment with this tag is activeView.
     */
    private var activeTag = HOME
    private var pendingIntent: Intent? = null
    private var isFirstIntent = true
    private var divertOnBackPressed = false
    private var badgeItemId: Int? = null

    /**
     * Emits the new orientation on every orientation change, never on creation.
     */
    val currentOrientation = MutableLiveData<Int>()
    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED

    val activeView: Fragment?
        get() = getTargetFragment(activeTag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LocationActivity sends this when onboarding is left without a city: the app closes.
        if (intent.getBooleanExtra("shouldFinish", false)) {
            finish()
            return
        }

        binding = ActivityNewMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Tablet.init(this)
        lastOrientation = resources.configuration.orientation

        MainActivityLauncher.instance = this

        savedInstanceState?.getString(STATE_ACTIVE_TAG)?.let { activeTag = it }
        isFirstIntent = savedInstanceState == null
        setupBottomNavigation()
        addTabFragments()
        showTabContainer(activeTag)

        setupWhatsAppButton()
        LocaleHandler.getInstance().didUpdateLocale = { runOnUiThread { onLanguageChange() } }

        if (savedInstanceState == null) {
            pendingIntent = intent
            followSelectedCityOnFirstRun()
        }
    }

    /**
     * On a first install the push token usually arrives before onboarding has chosen a city, so
     * SDFcmListenerService could not register the device for it. Done here once, as that service
     * would have: register the device for the city and follow the city.
     */
    private fun followSelectedCityOnFirstRun() {
        val deviceToken = Application.getString("deviceToken") ?: return
        val city = selectedCity ?: return
        if (city.unique.isNullOrEmpty() || !Application.getBoolean("firstRun", true)) return

        Application.set("firstRun", false)
        LoginManager.getInstance().registerDeviceToken(deviceToken, city)
        RestService.getSDEndPoint()
            .subscribeCity(NotificationSubscriptionRequest(city.unique, deviceToken))
            .enqueue(SubscribeCityCallback())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.getBooleanExtra("shouldFinish", false)) {
            finish()
            return
        }
        pendingIntent = intent
    }

    override fun onResume() {
        super.onResume()
        // Version gate: the flags follow the X-Minimum-Required-Version / X-Latest-Version headers of the last answer.
        if (Application.isRequiredVersionAvailable()) {
            Navigate.showForceUpdateDialog(this)
        } else if (Application.isLatestVersionAvailable()) {
            Navigate.showNiceToUpdateDialog(this)
        }
        // The fragments have their views by now, but are resumed only after this.
        pendingIntent?.let {
            pendingIntent = null
            handleIntent(it)
            isFirstIntent = false
        }
        // A link that needed a login was kept by DeepLinkHandler: it runs once the member is back logged in.
        if (DeepLinkHandler.hasResource && isLoggedIn()) DeepLinkHandler.execute(this)
        forceChangePasswordIfNecessary()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_ACTIVE_TAG, activeTag)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        if (MainActivityLauncher.instance === this) {
            MainActivityLauncher.instance = null
            LocaleHandler.getInstance().didUpdateLocale = null
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation
            currentOrientation.value = newConfig.orientation
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A fragment that asked for it handles back itself; otherwise back leads to home first.
        val fragment = activeView
        if (divertOnBackPressed && fragment is SDBaseFragment) {
            fragment.onBackPressed()
        } else if (activeTag != HOME) {
            selectTab(HOME)
        } else {
            super.onBackPressed()
        }
    }

    override fun enableWhatsAppButton(): Boolean = true

    //-----------------------------------------------
    //  Intent
    //-----------------------------------------------

    /**
     * Applies the extras of MainActivityLauncher, Application.restartApp and LocationActivity.
     */
    private fun handleIntent(intent: Intent) {
        val goToTab = intent.getStringExtra("goToTab")
        val tab = if (goToTab.isNullOrEmpty() || getTargetFragment(goToTab) == null) HOME else goToTab
        val tagCloud = intent.getStringExtra("tag_cloud")
        @Suppress("UNCHECKED_CAST")
        val cities = intent.getSerializableExtra("cities") as? ArrayList<CityResource>
        val city = intent.getSerializableExtra("city") as? CityResource

        when (val fragment = getTargetFragment(tab)) {
            is HomeFragment -> {
                fragment.updateSearchQuery(intent.getStringExtra("query"))
                tagCloud?.let { fragment.setSelectedTagCloud(it) }
                if (!isFirstIntent) {
                    fragment.handleSearchQuery()
                    fragment.goToTagCloudIfNeeded()
                }
            }
            is NearbyFragment -> {
                cities?.let { fragment.setCityBundle(it) }
                // NearbyFragment reads the tag cloud from its extras when it initializes.
                tagCloud?.let { SDMainBaseActivity.putExtra(NearbyFragment::class.java.name, "tag_cloud", it) }
                fragment.setInspirationCategorySlug(intent.getStringExtra("inspirationCategorySlug"))
                intent.getStringExtra("nearbyIdentifier")?.let {
                    fragment.modifySearchBar(it, intent.getStringExtra("nearbyLabel"))
                }
            }
            is HotelFragment -> cities?.let { fragment.setCityBundle(it) }
            is MenuFragment -> {
                fragment.setCityResource(city)
                intent.getStringExtra("goToView")?.let { fragment.setGoToView(it) }
            }
        }
        selectTab(tab)

        if (intent.getBooleanExtra("fetchLanguage", false)) {
            LocaleHandler.getInstance().updateTranslations(true) { runOnUiThread { onLanguageChange() } }
        }
        if (intent.getBooleanExtra("newPlanning", false)) {
            onPlanningChange()
        }
        // Set by MainActivityLauncher for a changed city; a new screen has fresh tabs already.
        if (shouldRefreshLanguage) {
            shouldRefreshLanguage = false
            if (!isFirstIntent) onLanguageChange()
        }

        (intent.getSerializableExtra("search_results_deeplink") as? SearchResultDeeplink)?.let {
            onSearchResultChange(it)
        }

        val notification = intent.getParcelableExtra<PushNotification>("notification")
        val url = intent.getStringExtra("url")
        if (notification != null) {
            handleNotification(notification)
        } else if (!url.isNullOrEmpty()) {
            Navigate.handleExternalDeepLink(url, this)
        }
    }

    private fun handleNotification(notification: PushNotification) {
        AnalyticsService.trackPushNotificationOpened(notification)
        notification.getAnalyticsLink()?.takeIf { it.isNotEmpty() }?.let {
            AnalyticsService.trackAnalyticsLinkWithDeeplink(it)
        }
        DeepLinkHandler.setResource(notification).command(notification.getTarget()).execute(this)
    }

    //-----------------------------------------------
    //  Tabs
    //-----------------------------------------------

    private fun containerFor(tag: String): FrameLayout? = when (tag) {
        HOME -> binding.homeTabContainer
        NEARBY -> binding.nearbyTabContainer
        RESTAURANTS -> binding.lmdTabContainer
        HOTELS -> binding.hotelTabContainer
        TRAVEL -> binding.travelTabContainer
        MENU -> binding.menuTabContainer
        else -> null
    }

    private fun menuItemFor(tag: String): Int? = when (tag) {
        HOME -> R.id.action_home
        NEARBY -> R.id.action_nearby
        RESTAURANTS -> R.id.action_restaurants
        HOTELS -> R.id.action_hotels
        MENU -> R.id.action_menu
        else -> null
    }

    private fun tagFor(menuItemId: Int): String? = TABS.firstOrNull { menuItemFor(it) == menuItemId }

    /**
     * Adds every tab fragment that the fragment manager does not hold yet (after recreation it
     * holds them all).
     */
    private fun addTabFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        for (tag in TABS) {
            if (getTargetFragment(tag) == null) {
                val fragment = when (tag) {
                    HOME -> HomeFragment()
                    NEARBY -> NearbyFragment()
                    RESTAURANTS -> RestaurantFragment()
                    HOTELS -> HotelFragment()
                    TRAVEL -> TravelFragment()
                    else -> MenuFragment()
                }
                transaction.add(containerFor(tag)!!.id, fragment, tag)
            }
        }
        transaction.commitNow()
    }

    private fun setupBottomNavigation() {
        val navigation = binding.bottomNavigationView
        if (navigation.menu.size() == 0) {
            navigation.inflateMenu(R.menu.bottom_navigation_menu)
        }
        updateNavigationTitles()
        navigation.setOnItemSelectedListener { item ->
            tagFor(item.itemId)?.let { selectTab(it) }
            true
        }
        navigation.setOnItemReselectedListener {
            (activeView as? TabBarFragment)?.onActiveTabClicked()
        }
    }

    private fun updateNavigationTitles() {
        val menu = binding.bottomNavigationView.menu
        menu.findItem(R.id.action_home)?.title = getTranslation("6381.App_homeTabTitle")
        menu.findItem(R.id.action_nearby)?.title = getTranslation("6382.App_nearbyTabTitle")
        menu.findItem(R.id.action_restaurants)?.title = getTranslation("6383.App_lmdTabTitle")
        menu.findItem(R.id.action_hotels)?.title = getTranslation("8025.App_bottombarTabHotelsTitle")
        menu.findItem(R.id.action_menu)?.title = getTranslation("6405.App_menuNavigationBarTitle")
    }

    private fun showTabContainer(tag: String) {
        for (tab in TABS) {
            containerFor(tab)?.visibility = if (tab == tag) View.VISIBLE else View.GONE
        }
        menuItemFor(tag)?.let { binding.bottomNavigationView.menu.findItem(it)?.isChecked = true }
    }

    /**
     * Shows the tab. While the screen is resumed the fragments are told directly: the old one is
     * paused, the new one resumed, as their own onResume only runs with the screen's.
     */
    private fun selectTab(tag: String) {
        val fragment = getTargetFragment(tag) ?: return
        if (tag == activeTag) {
            showTabContainer(tag)
            return
        }
        val previous = activeView
        activeTag = tag
        divertOnBackPressed = false
        // A loader of the tab being left would otherwise stay over the new one.
        LoaderService.getInstance().hide(this)
        showTabContainer(tag)

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            (previous as? TabBarFragment)?.onPause()
            (fragment as? TabBarFragment)?.onResume()
        }
        (fragment as? SDBaseFragment)?.onNavigationTabSelected()
    }

    fun getTargetFragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    /**
     * A tab name selects that tab; anything else is resolved as a link.
     */
    fun navigateTo(url: String) {
        if (url in TABS) {
            selectTab(url)
        } else {
            Navigate.handleInternalDeepLink(url, this)
        }
    }

    fun showBottomNavigation(show: Boolean) {
        binding.bottomNavigationSection.visibility = if (show) View.VISIBLE else View.GONE
        binding.bottomNavigationView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun addBadgeToBottomNavigation(itemId: Int) {
        binding.bottomNavigationView.getOrCreateBadge(itemId).isVisible = true
        badgeItemId = itemId
    }

    fun removeBadgeFromBottomNavigation() {
        badgeItemId?.let { binding.bottomNavigationView.removeBadge(it) }
        badgeItemId = null
    }

    /**
     * The main layout has no separate view button.
     */
    fun getViewButton(): MainViewButton? = null

    fun setDivertOnBackPressed(divert: Boolean) {
        divertOnBackPressed = divert
    }

    /**
     * Home has a white toolbar, so its status bar is white with dark icons; the other tabs draw
     * under a transparent bar.
     */
    fun setStatusBarColor(tab: String) {
        val light = tab == HOME
        @Suppress("DEPRECATION")
        window.statusBarColor = if (light) Color.WHITE else Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    //-----------------------------------------------
    //  Loader: only the tab on screen shows one
    //-----------------------------------------------

    fun showLoader(fragment: Fragment) {
        if (fragment === activeView) showLoader()
    }

    fun hideLoader(fragment: Fragment) {
        if (fragment === activeView) hideLoader()
    }

    //-----------------------------------------------
    //  Content changes
    //-----------------------------------------------

    fun updateAccountOverviewList() {
        (supportFragmentManager.findFragmentByTag("ACCOUNT_OVERVIEW") as? AccountOverviewFragment)?.updateMenuItems()
    }

    fun updateNearbyFilter() {
        (getTargetFragment(NEARBY) as? NearbyFragment)?.updateNearbyFilter()
        selectTab(NEARBY)
    }

    override fun onPlanningChange() {
        val home = getTargetFragment(HOME) ?: return
        lifecycleScope.launch { ForceReloadPlanningAction(home)(this) }
    }

    fun onSearchResultChange(searchResultDeeplink: SearchResultDeeplink?) {
        selectTab(HOME)
        (getTargetFragment(HOME) as? HomeFragment)?.setSearchResultDeeplink(searchResultDeeplink)
    }

    /**
     * New texts for the navigation, then every tab updates itself; the loader stays until all
     * six are done.
     */
    override fun onLanguageChange() {
        updateNavigationTitles()
        showLoader()
        lifecycleScope.launch { LanguageChangeLambda(this@MainActivity)(this) }
    }

    companion object {
        const val HOME = "home"
        const val NEARBY = "nearby"
        const val RESTAURANTS = "restaurants"
        const val HOTELS = "hotels"
        const val TRAVEL = "travel"
        const val MENU = "menu"
        private val TABS = listOf(HOME, NEARBY, RESTAURANTS, HOTELS, TRAVEL, MENU)
        private const val STATE_ACTIVE_TAG = "activeTag"

        /**
         * Set by MainActivityLauncher when the tabs must reload their content (a changed city).
         */
        var shouldRefreshLanguage = false
    }
}
