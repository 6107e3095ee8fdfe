/*
 * Hosts one search-filter fragment under a toolbar that has a translated title and a close button.
 * A SearchBarType picks the fragment, and the matching search bar model is passed to it. Both
 * values come from the launching intent on first creation and from the saved state after
 * recreation. onSaveInstanceState always writes the intent's values back, so the pair stays fixed
 * for the activity's lifetime.
 */
package app.nl.galralix.features.search

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.nl.galralix.BaseActivity
import app.nl.galralix.R
import app.nl.galralix.features.search.hotels.ui.HotelsSearchFragment
import app.nl.galralix.features.search.lastminutedine.ui.LmdSearchFragment
import app.nl.galralix.features.search.nearby.ui.NearbySearchFragment
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.models.resources.searchbar.HotelSearchBar
import app.nl.galralix.models.resources.searchbar.LMDSearchBar
import app.nl.galralix.models.resources.searchbar.NearbySearchBar
import app.nl.galralix.utils.KeyboardUtil

class SearchFilterActivity : BaseActivity() {

    companion object {
        /**
         * These keys serve both the launching intent extras and the saved instance state bundle.
         */
        const val SEARCH_BAR = "nearby_search_bar"
        const val SEARCH_BAR_TYPE = "filter_type"
    }

    enum class SearchBarType {
        NEARBY, LMD, HOTELS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_filter_activity)

        val nearbySearchBar: BaseSearchBar
        val type: SearchBarType
        if (savedInstanceState == null) {
            // The !! makes a missing or null extra fail here with a NullPointerException, so the
            // launcher must supply both keys.
            nearbySearchBar = (intent.getSerializableExtra(SEARCH_BAR) as BaseSearchBar?)!!
            type = (intent.getSerializableExtra(SEARCH_BAR_TYPE) as SearchBarType?)!!
        } else {
            nearbySearchBar = (savedInstanceState.getSerializable(SEARCH_BAR) as BaseSearchBar?)!!
            type = (savedInstanceState.getSerializable(SEARCH_BAR_TYPE) as SearchBarType?)!!
        }
        goToSearchBar(nearbySearchBar, type)
        setupToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This copies the original intent extras rather than anything held by the fragment, so
        // changes made inside the fragment are not saved by this method.
        outState.putSerializable(SEARCH_BAR, intent.getSerializableExtra(SEARCH_BAR))
        outState.putSerializable(SEARCH_BAR_TYPE, intent.getSerializableExtra(SEARCH_BAR_TYPE))
    }

    private fun goToSearchBar(searchBar: BaseSearchBar?, type: SearchBarType) {
        if (searchBar == null) {
            return
        }
        // The type must match the runtime class of the search bar. For example, LMD with a
        // NearbySearchBar throws ClassCastException at the cast.
        val fragment = when (type) {
            SearchBarType.NEARBY -> NearbySearchFragment.newInstance(searchBar as NearbySearchBar)
            SearchBarType.LMD -> LmdSearchFragment.newInstance(searchBar as LMDSearchBar)
            SearchBarType.HOTELS -> HotelsSearchFragment.newInstance(searchBar as HotelSearchBar)
        }

        // commitNow runs the transaction synchronously. It also runs after recreation, so it
        // replaces whatever fragment the manager restored with a new instance.
        supportFragmentManager.beginTransaction().replace(nl.galralix.inputs.R.id.container, fragment)
            .commitNow()
    }

    private fun setupToolbar() {
        val screenTitle =
            findViewById<TextView>(R.id.tag_cloud_selection_title_text_view)
        screenTitle.text = getTranslation("12010.App_SearchDataScreenTitle")
        findViewById<ImageView>(R.id.close_image_view).setOnClickListener {
            closeScreen()
        }
    }

    /**
     * The keyboard is hidden before finish, while the activity's views are still attached.
     */
    fun closeScreen() {
        KeyboardUtil.hideKeyboard(this)
        finish()
    }
}
