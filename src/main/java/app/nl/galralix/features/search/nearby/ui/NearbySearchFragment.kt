/*
 * Shows the nearby-search screen. It reads a NearbySearchBar from the fragment arguments, seeds
 * the base search screen's selected city from the bar's title and coordinates, and lists the bar's
 * tag cloud options. The adapter callback records each tag the user picks in selectedTagCloud.
 * createIntentBundle then packs that tag with the selected city into an Intent for
 * sendIntentBundle. onCreateView must run before onViewCreated, because it looks up the list and
 * container views that setupTagCloudList configures.
 */
package app.nl.galralix.features.search.nearby.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.nl.galralix.R
import app.nl.galralix.features.search.BaseSearchFragment
import app.nl.galralix.features.search.nearby.adapter.NearbyTagCloudsAdapter
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.searchbar.NearbySearchBar
import app.nl.galralix.view.SDRecyclerView
import java.io.Serializable

class NearbySearchFragment() : BaseSearchFragment() {

    /**
     * Recreation goes through the no-argument primary constructor, so the bar reaches the fragment
     * only through this arguments Bundle.
     */
    constructor(searchBar: NearbySearchBar) : this() {
        arguments = Bundle().apply { putSerializable("searchbar", searchBar) }
    }

    // Kept in the arguments, so a fragment that the system recreates reads it again.
    val searchBar by lazy { requireArguments().getSerializable("searchbar") as NearbySearchBar }

    private var tagCloudRecyclerView: SDRecyclerView? = null
    private var tagCloudContainer: LinearLayout? = null
    private var tagCloudAdapter: NearbyTagCloudsAdapter? = null
    /**
     * Starts as searchBar.tag in onCreateView and is overwritten by the adapter callback. It stays
     * null when the bar has no tag and nothing is picked.
     */
    private var selectedTagCloud: String? = null


    override fun getLocationInputLabel(): String {
        return getTranslation("12013.App_NearbyDealsLabel")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        tagCloudRecyclerView = view.findViewById(R.id.tag_cloud_recycler_view)
        tagCloudContainer = view.findViewById(R.id.ll_tag_cloud_container)
        selectedTagCloud = searchBar.tag

        // Built from the bar's own title and coordinates, so the base screen opens with the place
        // the bar describes already selected.
        val cityResource = CityResource(
            searchBar.title, LocationResource(
                searchBar.latitude,
                searchBar.longitude
            ),
            10f
        )
        setNewSelectedCity(cityResource)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTagCloudAdapter()
        setupTagCloudList()
        updateTextInputEditText()
    }

    private fun setupTagCloudList() {
        tagCloudRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
            adapter = tagCloudAdapter

            // Swaps the container's background drawable whenever the list gains or loses focus.
            setOnFocusChangeListener { _, hasFocus ->
                run {
                    val colorResource = if (hasFocus) {
                        R.drawable.text_input_default
                    } else {
                        R.drawable.text_input_focused
                    }
                    tagCloudContainer?.background =
                        ContextCompat.getDrawable(requireContext(), colorResource)
                }
            }
        }
    }

    private fun setupTagCloudAdapter() {
        // The adapter is created only once, so a view that is created again reuses it and its
        // callback. The options list is still submitted again from the bar on every call.
        if (tagCloudAdapter == null) {
            tagCloudAdapter =
                NearbyTagCloudsAdapter(requireContext(), searchBar) { tagCloud: String ->
                    selectedTagCloud = tagCloud
                }
        }
        tagCloudAdapter?.submitList(searchBar.tagCloudOptions)
    }

    override fun createIntentBundle() {
        val returnData = Intent()
        // The cast picks the Serializable overload of putExtra. The selected city may be null
        // here.
        returnData.putExtra("city_key", getNewSelectedCity() as Serializable?)
        returnData.putExtra("tag_cloud_key", selectedTagCloud)
        sendIntentBundle(returnData)
    }

    override fun updateTextInputEditText() {
        mSearchInputEditText?.apply {
            hint = getTranslation("12008.App_SearchDataPlaceholderNearby")
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            // Shows the bar's title, the same title used for the city seeded in onCreateView.
            setText(searchBar.title)
        }
    }

    override fun getLayout(): Int = R.layout.nearby_search_fragment

    companion object {
        fun newInstance(searchBar: NearbySearchBar) = NearbySearchFragment(searchBar)
    }
}
