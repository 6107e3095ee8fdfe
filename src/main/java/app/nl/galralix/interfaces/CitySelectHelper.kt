/*
 * Keeps the selected city and the city list in Application's shared model storage, and builds the
 * intent that opens LocationActivity. Both properties read and write through Application under the
 * keys "selectedCity" and "cities", so every implementer sees the same stored values.
 * updateCityLocation fills an optional label and list view from one CityListSection.
 * getCountryOrder ranks the five supported countries around the selected city's country.
 * setSelectedCityByUnique finds a city in the stored list and writes it back only when the
 * selection actually changes.
 */
package app.nl.galralix.interfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.AdapterView
import android.widget.TextView
import app.nl.galralix.Application
import app.nl.galralix.LocationActivity
import app.nl.galralix.extension.visible
import app.nl.galralix.features.searchbar.nearby.adapter.LocationAdapter
import app.nl.galralix.models.bundle.CitySelectBundle
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.view.ListView
import app.nl.galralix.view.location.model.CityListCountry
import app.nl.galralix.view.location.model.CityListSection
import app.nl.galralix.view.location.model.austria
import app.nl.galralix.view.location.model.belgium
import app.nl.galralix.view.location.model.france
import app.nl.galralix.view.location.model.germany
import app.nl.galralix.view.location.model.netherlands

interface CitySelectHelper : GlobalContext {

    var selectedCity: CityResource?
        get() = Application.getModelObject("selectedCity", CityResource::class.java)
        set(value) {
            Application.set("selectedCity", value)
        }

    /**
     * Falls back to a new empty list when nothing is stored, so adding to that result changes
     * nothing until it is assigned back through the setter.
     */
    var cities: ArrayList<CityResource>
        get() = Application.getModelObjectArrayList("cities", CityResource::class.java)
            ?: arrayListOf()
        set(value) {
            Application.set("cities", value)
        }

    fun createCitySelectIntent(
        activity: Activity,
        bundle: CitySelectBundle? = null
    ): Intent {
        val intent = Intent(activity, LocationActivity::class.java)

        // A null bundle yields an intent with no extras at all.
        bundle?.let {
            intent.putExtra("backButton", it.isBackButtonEnabled)
            intent.putExtra("cities", it.cities)
            intent.putExtra("selectedCity", it.selectedCity)
            intent.putExtra("lmd", it.isLastMinuteDineDeal)
            intent.putExtra("saveLocation", it.shouldSaveLocation)
            intent.putExtra("nearestCity", it.shouldFetchNearbyLocation)
            intent.putExtra("forceCityReset", it.shouldForceCityReset)
            intent.putExtra("subscribedCities", it.subscribedCities)
            intent.putExtra("loadWithoutLimitedContent", it.loadWithoutLimitedContent)
            intent.putExtra("addToHistoryOnSelect", it.addToHistoryOnSelect)
        }

        return intent
    }

    fun updateCityLocation(
        context: Context,
        cityListSections: ArrayList<CityListSection>,
        label: TextView?,
        listView: ListView?,
        section: Int,
        listener: AdapterView.OnItemClickListener
    ) {
        // section must be a valid index into cityListSections; an out-of-range value throws
        // IndexOutOfBoundsException before any view is touched.
        val citySection = cityListSections[section]

        label?.let {
            // Every U+FFFD replacement character in the title is turned into ë before it is shown.
            it.text = citySection.title.replace("\uFFFD", "\u00EB", false)
            it.visible()
        }

        // The adapter starts with an empty list and gets the section's items through content; when
        // listView is null the adapter is built but never attached.
        val locationAdapter = LocationAdapter(context, arrayListOf())
        locationAdapter.content = citySection.items
        listView?.let {
            it.adapter = locationAdapter
            it.onItemClickListener = listener
            it.visible()
        }
    }

    fun getCountryOrder(): List<CityListCountry> {
        // Falls back to "NL" when no city is selected or its country is null; for example "BE"
        // puts Belgium first and the Netherlands second, while any unlisted code gets the
        // Netherlands-first order.
        val country = selectedCity?.country ?: "NL"
        return when (country) {
            "AT" -> listOf(austria(), france(), germany(), belgium(), netherlands())
            "BE" -> listOf(belgium(), netherlands(), germany(), france(), austria())
            "DE" -> listOf(germany(), netherlands(), belgium(), france(), austria())
            "FR" -> listOf(france(), belgium(), germany(), austria(), netherlands())
            else -> listOf(netherlands(), belgium(), germany(), france(), austria())
        }
    }

    fun setSelectedCityByUnique(cityUnique: String) {
        if (cityUnique.isNotEmpty()) {
            // Searches the stored "cities" list directly, and does nothing if no entry has this
            // unique.
            val cityResource = Application.getModelObjectArrayList("cities", CityResource::class.java)
                .find { it.unique == cityUnique }
            cityResource?.let { cityResourceItem ->
                var savedSelectedCity =
                    Application.getModelObject("selectedCity", CityResource::class.java)
                // Slugs are compared ignoring case; a match means the city is already selected, so
                // the method returns without writing.
                savedSelectedCity?.let {
                    if (it.slug.equals(cityResourceItem.slug, true)) {
                        return
                    }
                }
                // Goes through the selectedCity setter, which stores the new city under
                // "selectedCity" for every implementer.
                selectedCity = cityResourceItem
            }
        }
    }
}
