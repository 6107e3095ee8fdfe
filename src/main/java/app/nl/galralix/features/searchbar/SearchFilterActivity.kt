/*
 * Hosts a single search-filter screen that shows one of four search fragments (nearby, last-minute
 * dine, hotels, inspiration), chosen from a search bar and type passed in the launching intent. On
 * first create, onCreate unwraps the intent extra, records the type and hands both to
 * goToSearchBar, which builds the matching fragment and commits it through runFragment. On
 * recreation, searchBar and searchBarType come back from the bundle written by
 * onSaveInstanceState, and the restored fragment is kept. The type also decides where the WhatsApp
 * button sits.
 */
package app.nl.galralix.features.searchbar

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.nl.galralix.BaseActivity
import app.nl.galralix.R
import app.nl.galralix.extension.animateClosingTransition
import app.nl.galralix.features.searchbar.hotels.HotelsSearchFragment
import app.nl.galralix.features.searchbar.inspiration.InspirationSearchFragment
import app.nl.galralix.features.searchbar.lastminutedine.LmdSearchFragment
import app.nl.galralix.features.searchbar.nearby.ui.NearbySearchFragment
import app.nl.galralix.models.resources.inspirations.InspirationSearchBar
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.models.resources.searchbar.NearbySearchBar
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.constant.Alignment

class SearchFilterActivity : BaseActivity() {

    /**
     * Overlay root; a tap on it is routed to onOverlayClicked.
     */
    var mContainer: ConstraintLayout? = null
    var searchBar: BaseSearchBar = NearbySearchBar()
    var searchBarType: SearchBarType = SearchBarType.NEARBY

    /**
     * Set only when the intent carries a full response; the LMD and HOTELS fragments are built
     * from these rather than from searchBar. Neither is saved in onSaveInstanceState, so they stay
     * null after a restore.
     */
    var restaurantSearchBarResponse: RestaurantSearchBarResponse? = null
    var hotelSearchBarResponse: HotelSearchBarResponse? = null

    enum class SearchBarType {
        NEARBY, LMD, HOTELS, INSPIRATION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.search_filter_activity)

        mContainer = findViewById(R.id.mContainer)
        mContainer?.setOnClickListener { onOverlayClicked() }

        if (savedInstanceState == null) {
            // The same SEARCH_BAR extra may hold a restaurant response, a hotel response or a bare
            // search bar; for a response, the inner searchBar is unwrapped with !!, so a response
            // without one throws here.
            when (intent.getSerializableExtra(SEARCH_BAR)) {
                is RestaurantSearchBarResponse -> {
                    restaurantSearchBarResponse = intent.getSerializableExtra(SEARCH_BAR) as RestaurantSearchBarResponse
                    searchBar = restaurantSearchBarResponse!!.searchBar!!
                }
                is HotelSearchBarResponse -> {
                    hotelSearchBarResponse = intent.getSerializableExtra(SEARCH_BAR) as HotelSearchBarResponse
                    searchBar = hotelSearchBarResponse!!.searchBar!!
                }
                else -> searchBar = intent.getSerializableExtra(SEARCH_BAR) as BaseSearchBar
            }
            // The type is read separately from the bar; a missing or wrong-typed extra makes this
            // cast throw.
            searchBarType = intent.getSerializableExtra(SEARCH_BAR_TYPE) as SearchBarType
        } else {
            searchBar = savedInstanceState.getSerializable(SEARCH_BAR) as BaseSearchBar
            searchBarType = savedInstanceState.getSerializable(SEARCH_BAR_TYPE) as SearchBarType
        }

        // Runs only on the first create; a restored instance keeps the fragment the system restored.
        if (savedInstanceState == null) {
            goToSearchBar(searchBar, searchBarType)
        }

        setupWhatsAppButton()

        // NEARBY places the button above the bottom navigation, and every other type places it
        // above the floating action button.
        when (searchBarType) {
            SearchBarType.NEARBY ->
                setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
            else ->
                setWhatsAppButtonAlignment(Alignment.ABOVE_FLOATING_ACTION_BUTTON)
        }

        Tablet.init(this)
    }

    /**
     * Calls setupToolbar before the fragment is attached. commitNow runs the replace at once
     * rather than queuing it, so the fragment is in place when onCreate continues.
     */
    private fun runFragment(fragment: BaseSearchFragment) {
        fragment.setupToolbar()

        supportFragmentManager.beginTransaction()
            .replace(nl.galralix.inputs.R.id.container, fragment)
            .commitNow()
    }

    private fun goToSearchBar(searchBar: BaseSearchBar?, type: SearchBarType) {
        if (searchBar != null) {
            // LMD and HOTELS show nothing when their response field is null. NEARBY and
            // INSPIRATION cast searchBar to their own bar class and throw if it is another
            // subclass.
            when (type) {
                SearchBarType.LMD ->
                    restaurantSearchBarResponse?.let { runFragment(LmdSearchFragment.newInstance(it)) }
                SearchBarType.NEARBY ->
                    runFragment(NearbySearchFragment.newInstance(searchBar as NearbySearchBar))
                SearchBarType.HOTELS ->
                    hotelSearchBarResponse?.let { runFragment(HotelsSearchFragment.newInstance(it)) }
                SearchBarType.INSPIRATION ->
                    runFragment(InspirationSearchFragment.newInstance(searchBar as InspirationSearchBar))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the closing animation is applied to the finish that the back press
        // triggers.
        animateClosingTransition()
    }

    fun closeScreen() {
        // The keyboard is hidden before going back, while this activity's window is still showing.
        KeyboardUtil.hideKeyboard(this)
        onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys as the intent extras, so onCreate reads both sources under SEARCH_BAR
        // and SEARCH_BAR_TYPE.
        outState.putSerializable(SEARCH_BAR, searchBar)
        outState.putSerializable(SEARCH_BAR_TYPE, searchBarType)
        super.onSaveInstanceState(outState)
    }

    override fun enableWhatsAppButton() = true


    companion object {
        const val SEARCH_BAR = "nearby_search_bar"
        const val TAG_CLOUD_LIST = "tag_cloud_list"
        const val SEARCH_BAR_TYPE = "filter_type"
    }

}
