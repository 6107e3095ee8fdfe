/*
 * Shows a search screen prefilled from an InspirationSearchBar and sends the chosen city back as
 * an Intent. newInstance stores the search bar in the fragment arguments. onViewCreated reads it
 * back, turns its title and coordinates into newSelectedCity, and writes the title into the input.
 * Every city selection, including a tap on the current-location button, ends in
 * createIntentBundle, which sends newSelectedCity under "city_key" through sendIntentBundle.
 */
package app.nl.galralix.features.searchbar.inspiration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import app.nl.galralix.R
import app.nl.galralix.features.searchbar.BaseSearchFragment
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.inspirations.InspirationSearchBar

class InspirationSearchFragment : BaseSearchFragment() {
    companion object {
        /**
         * Stores the search bar under "searchbar", the key onViewCreated reads, so a fragment
         * recreated from its arguments gets the same data.
         */
        fun newInstance(searchBar: InspirationSearchBar): InspirationSearchFragment {
            val bundle = Bundle()
            bundle.putSerializable("searchbar", searchBar)
            val fragment = InspirationSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until onViewCreated reads the arguments; updateTextInputEditText shows its title in the
     * input.
     */
    private var searchBar: InspirationSearchBar? = null

    override fun getLocationInputLabel(): String {
        return getTranslation("12013.App_NearbyDealsLabel")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Focuses the input the base class set up, and does nothing while mSearchInputEditText is
        // null.
        mSearchInputEditText?.requestFocus()
        return view
    }

    override fun selectCity(city: CityResource?, addToHistory: Boolean) {
        super.selectCity(city, addToHistory)
        createIntentBundle()
    }

    override fun currentLocationButtonClickListener() {
        super.currentLocationButtonClickListener()
        // Passes the base class's newSelectedCity on without adding it to history; selectCity then
        // also sends the result through createIntentBundle.
        selectCity(newSelectedCity, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this@InspirationSearchFragment.arguments?.let {
            val searchbar = it.getSerializable("searchbar")
            // The cast requires that any arguments present hold an InspirationSearchBar under this
            // key.
            this@InspirationSearchFragment.searchBar = searchbar as InspirationSearchBar
            this@InspirationSearchFragment.searchBar?.let { searchbar ->
                newSelectedCity = CityResource(
                    searchbar.title,
                    LocationResource(
                        searchbar.latitude,
                        searchbar.longitude
                    ),
                    10F
                )
            }
        }
        // Runs after searchBar is assigned, so its title appears in the input.
        updateTextInputEditText()
    }

    override fun createIntentBundle() {
        val intent = Intent()
        val city = newSelectedCity

        intent.putExtra("city_key", city)

        sendIntentBundle(intent)
    }

    override fun getLayout(): Int {
        return R.layout.inspiration_search_fragment
    }

    override fun updateTextInputEditText() {
        mSearchInputEditText?.let { editText ->
            editText.hint = getTranslation("22349.App_InspirationSearchDataPlaceholderNearby")
            val typeface = ResourcesCompat.getFont(editText.context, R.font.roboto_medium)
            editText.typeface = typeface

            editText.setText(searchBar?.title)
        }
    }
}
