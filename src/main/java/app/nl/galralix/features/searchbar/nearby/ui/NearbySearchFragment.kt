/*
 * Shows a nearby-deals search screen. It reads a serialized NearbySearchBar from the fragment
 * arguments, loads tag clouds through SearchBarRepository, and shows them as a single-select
 * category grid in a ComposeView. The selected tag cloud and a city built from the search bar's
 * location are kept in fields. When the search button is tapped, createIntentBundle packs them
 * into an Intent.
 */
package app.nl.galralix.features.searchbar.nearby.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.res.ResourcesCompat
import app.nl.galralix.R
import app.nl.galralix.extension.findByIdentifier
import app.nl.galralix.extension.gone
import app.nl.galralix.features.nearby.NearbyTagCloud
import app.nl.galralix.features.searchbar.BaseSearchFragment
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.searchbar.NearbySearchBar
import app.nl.galralix.repositories.SearchBarRepository
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.view.SDRecyclerView
import java.io.Serializable
import nl.galralix.sdelements.component.category.CategoryButtonGroup
import nl.galralix.sdelements.component.category.model.CategoryButtonGroupPresentable
import nl.galralix.sdelements.component.category.model.SelectionType

class NearbySearchFragment : BaseSearchFragment() {
    private var nearbyTagCloudList: ArrayList<NearbyTagCloud> = arrayListOf()
    private var tagCloudContainer: LinearLayout? = null
    private var tagCloudRecyclerView: SDRecyclerView? = null
    private var categoriesComposeView: ComposeView? = null
    private var searchBar: NearbySearchBar? = null
    /**
     * Set by the fetch callback and by taps in the category grid, and read by createIntentBundle,
     * so the last of these writes is what gets sent.
     */
    internal var selectedTagCloud: NearbyTagCloud? = null

    override fun getLocationInputLabel(): String {
        return getTranslation("12013.App_NearbyDealsLabel")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views are looked up in the view returned by the superclass, so these ids must exist
        // in the layout it inflates; the fields stay null otherwise and later calls on them are
        // skipped.
        return super.onCreateView(inflater, container, savedInstanceState).also { view ->
            tagCloudRecyclerView = view.findViewById(R.id.tag_cloud_recycler_view)
            tagCloudContainer = view.findViewById(R.id.ll_tag_cloud_container)
            categoriesComposeView = view.findViewById(R.id.tagCloudCategories)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // newInstance stores the search bar under this same "searchbar" key.
        searchBar = arguments?.getSerializable("searchbar") as NearbySearchBar

        // Everything below runs only once the repository answers; on failure the list is empty, so
        // the grid gets no items.
        getTagClouds { tagClouds ->
            arguments?.let { bundle ->
                val searchBar = searchBar ?: return@let
                // An already selected "deal" tag cloud is kept as it is
                if (selectedTagCloud?.identifier != "deal") {
                    selectedTagCloud = tagClouds.findByIdentifier(searchBar.nearbyIdentifier)
                }

                // A null location becomes an empty name, and the coordinates come from the search
                // bar's latitude and longitude.
                newSelectedCity = (CityResource(
                    searchBar.location ?: "",
                    LocationResource(
                        searchBar.latitude,
                        searchBar.longitude
                    ),
                    10f
                ))
            }

            nearbyTagCloudList = tagClouds
            updateTextInputEditText()

            context?.let { ctx ->
                categoriesComposeView?.let { composeView ->
                    val initialSelection = ArrayList(searchBar!!.nearbyIdentifier.split(","))
                    val categories = tagClouds.map { it.toCategoryButton(ctx) }

                    composeView.setContent {
                        // remember keeps the selection across recompositions, so taps are not
                        // undone when the grid redraws.
                        var selectedOptions by remember {
                            mutableStateOf(initialSelection)
                        }
                        // Keyed on initialSelection, this sets the state only when that key
                        // changes; within one setContent the key stays the same.
                        LaunchedEffect(initialSelection) {
                            selectedOptions = initialSelection
                        }
                        // In the click handler only the first selected id is used; an empty
                        // selection, or an id with no matching tag cloud, leaves selectedTagCloud
                        // as it was or sets it to null.
                        CategoryButtonGroup(
                            categoryButtonGroupPresentable = CategoryButtonGroupPresentable(
                                selectionType = SelectionType.SINGLE_SELECT_GRID,
                                selectedItems = selectedOptions,
                                items = ArrayList(categories)
                            ),
                            onClickedButton = { newSelection ->
                                selectedOptions = newSelection
                                newSelection.firstOrNull()?.let { selectedId ->
                                    selectedTagCloud = tagClouds.find { it.identifier == selectedId }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Without a search bar the request is sent with empty coordinates, view and ids. Both outcomes
     * hide the loader before invoking the callback, and a failure becomes an empty list, so the
     * caller always gets a list.
     */
    private fun getTagClouds(callback: (ArrayList<NearbyTagCloud>) -> Unit) {
        val coordinates: String
        val view: String
        val itemIds: String

        if (searchBar != null) {
            coordinates = searchBar!!.coordinates
            view = searchBar!!.nearbyView
            itemIds = searchBar!!.nearbyIdentifier
        } else {
            coordinates = ""
            view = ""
            itemIds = ""
        }

        SearchBarRepository.getTagClouds(coordinates, view, itemIds, object : RepositoryCallback<ArrayList<NearbyTagCloud>, String?>
        {
            override fun onResponse(data: ArrayList<NearbyTagCloud>)
            {
                hideLoader()
                callback(data)
            }

            override fun onFailure(error: String?)
            {
                hideLoader()
                callback(arrayListOf())
            }
        })
    }

    /**
     * If no tag cloud is selected, the three nearby extras are put as null; the city is cast to
     * Serializable so the Serializable overload of putExtra is chosen.
     */
    override fun createIntentBundle() {
        val intent = Intent().apply {
            putExtra(
                "city_key",
                newSelectedCity as Serializable?
            )
            putExtra("nearby_identifier", selectedTagCloud?.identifier)
            putExtra("nearby_label", selectedTagCloud?.label)
            putExtra("nearby_view", selectedTagCloud?.view)
        }
        sendIntentBundle(intent)
    }

    override fun updateTextInputEditText() {
        mSearchInputEditText?.apply {
            hint = getTranslation("22349.App_InspirationSearchDataPlaceholderNearby")
            typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            // The text comes from the search bar title and is empty when no search bar is set.
            setText(searchBar?.title)
        }
    }

    override fun setupSearchButton() {
        val buttonIcon = mActionButtonIcon
        // The icon is hidden, so this button shows only its translated text, and tapping it sends
        // the intent bundle.
        buttonIcon?.gone()
        val actionButton = mActionButton
        actionButton?.apply {
            text = getTranslation("17571.App_SearchInputSearchButtonNearby")
            setOnClickListener {
                createIntentBundle()
            }
        }
    }

    override fun getLayout() = R.layout.nearby_search_fragment

    companion object {
        /**
         * Callers should create the fragment this way so that onViewCreated finds the search bar
         * in its arguments.
         */
        fun newInstance(searchBar: NearbySearchBar): NearbySearchFragment {
            val bundle = Bundle().apply { putSerializable("searchbar", searchBar) }
            return NearbySearchFragment().apply { arguments = bundle }
        }
    }
}
