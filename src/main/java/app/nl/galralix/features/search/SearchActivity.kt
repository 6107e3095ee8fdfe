/*
 * Hosts the search screen, which shows a SearchFragment set up from the tag cloud that launched
 * it. getIntent stores the tag cloud name under "tag_cloud" and its search configuration under
 * "options", and onCreate reads both back on first creation. onCreate also reads
 * "clearSearchQuery", which getIntent does not set, so intents built by getIntent get false.
 */
package app.nl.galralix.features.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.nl.galralix.R
import app.nl.galralix.extension.animateClosingTransition
import app.nl.galralix.extension.animateOpenTransition
import app.nl.galralix.features.search.ui.SearchFragment
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.models.resources.planning.tag.TagCloud
import app.nl.galralix.utils.Tablet

class SearchActivity : AppCompatActivity() {

    companion object {
        const val SEARCH_REQUEST = "search_request"
        const val URL = "url"
        const val TAGCLOUD = "tagCloud"
        const val SUGGESTION = "suggestion"
        const val QUERY = "query"
        const val SEARCH_TYPE = "search_type"

        fun getIntent(context: Context, tagCloud: TagCloud): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("tag_cloud", tagCloud.name)
            intent.putExtra("options", tagCloud.searchDealsConfiguration)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The fragment is only added on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            val clearSearch = intent.getBooleanExtra("clearSearchQuery", false)
            val tagCloudItemId: String? = if (intent.getStringExtra("tag_cloud") != null) intent.getStringExtra("tag_cloud") else null
            // A non-null "options" extra must be a SearchDealsConfiguration, or the cast throws.
            val searchConfiguration: SearchDealsConfiguration? =
                    if (intent.getSerializableExtra("options") != null) intent.getSerializableExtra("options") as SearchDealsConfiguration
                    else null

            // If either extra is missing, no fragment is added and no open transition runs.
            if (tagCloudItemId != null && searchConfiguration != null) {
                // commitNow attaches the fragment synchronously, before the open transition
                // starts.
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
                        SearchFragment.newInstance(tagCloudItemId, searchConfiguration, clearSearch)
                ).commitNow()

                animateOpenTransition()
            }
        }

        // Runs on every creation, including restores.
        Tablet.init(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The closing transition runs after the default back handling has finished the activity.
        animateClosingTransition()
    }

}
