/*
 * Starts navigation from any implementer: the main screen through MainActivityLauncher, URLs
 * through Navigate.web, and intents for SearchFilterActivity. The four intent builders all put the
 * search bar under "nearby_search_bar" and differ in the SearchBarType stored under "filter_type":
 * NEARBY, HOTELS, LMD or INSPIRATION. Only the nearby builder accepts a null bundle. The enum
 * value travels as a Serializable extra, since Kotlin enums are Serializable.
 */
package app.nl.galralix.interfaces

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.nl.galralix.features.searchbar.SearchFilterActivity
import app.nl.galralix.models.bundle.HotelsFiltersActivityBundle
import app.nl.galralix.models.bundle.InspirationFiltersActivityBundle
import app.nl.galralix.models.bundle.LmdFiltersActivityBundle
import app.nl.galralix.models.bundle.MainActivityBundle
import app.nl.galralix.models.bundle.TagCloudActivityBundle
import app.nl.galralix.modules.launchers.IntentLauncher
import app.nl.galralix.modules.launchers.MainActivityLauncher
import app.nl.galralix.utils.Navigate

interface LauncherHelper: GlobalContext {

    /**
     * mainActivity and intentLauncher return the MainActivityLauncher and IntentLauncher objects
     * themselves, so every implementer shares them.
     */
    val mainActivity: MainActivityLauncher
        get() = MainActivityLauncher

    val intentLauncher: IntentLauncher
        get() = IntentLauncher

    fun launchMain(bundle: MainActivityBundle? = null) {
        mainActivity.launch(bundle)
    }

    fun launchBrowser(activity: AppCompatActivity?, url: String?) {
        // Does nothing when either the activity or the url is null; only when both are present
        // does Navigate.web run.
        activity.let {
            it?.let {
                url?.run {
                    Navigate.web(it, this)
                }
            }
        }
    }

    fun createNearbySearchActivityIntent(
        activity: Activity,
        bundle: TagCloudActivityBundle?
    ): Intent {
        val intent =
            Intent(activity, SearchFilterActivity::class.java).apply {
            // A null bundle leaves the intent with neither the search bar nor filter_type, unlike
            // the other builders, which always set both.
            bundle?.let {
                putExtra("nearby_search_bar", it.searchBar)
                putExtra("filter_type", SearchFilterActivity.SearchBarType.NEARBY)
            }
        }

        return intent
    }

    fun createHotelsFiltersActivityIntent(
        activity: Activity,
        bundle: HotelsFiltersActivityBundle
    ): Intent {
        val intent =
            Intent(activity, SearchFilterActivity::class.java).apply {
            putExtra("nearby_search_bar", bundle.searchBar)
            putExtra("filter_type", SearchFilterActivity.SearchBarType.HOTELS)
        }

        return intent
    }

    fun createLMDFiltersActivityIntent(
        activity: Activity,
        bundle: LmdFiltersActivityBundle
    ): Intent {
        val intent =
            Intent(activity, SearchFilterActivity::class.java).apply {
            putExtra("nearby_search_bar", bundle.searchBar)
            putExtra("filter_type", SearchFilterActivity.SearchBarType.LMD)
        }

        return intent
    }

    fun createInspirationFiltersActivityIntent(
        activity: Activity,
        bundle: InspirationFiltersActivityBundle
    ): Intent {
        val intent =
            Intent(activity, SearchFilterActivity::class.java).apply {
            putExtra("nearby_search_bar", bundle.searchBar)
            putExtra("filter_type", SearchFilterActivity.SearchBarType.INSPIRATION)
        }

        return intent
    }
}
