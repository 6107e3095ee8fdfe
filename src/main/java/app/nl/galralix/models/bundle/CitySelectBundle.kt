/*
 * Data class bundling an optional city list, a selected city and boolean flags.
 */
package app.nl.galralix.models.bundle

import app.nl.galralix.models.resources.CityResource
import java.util.ArrayList

/**
 * Every field has a default, so callers pass only what they change; cities and selectedCity
 * default to null, while subscribedCities starts empty.
 */
data class CitySelectBundle(
    val isBackButtonEnabled: Boolean = false,
    val cities: ArrayList<CityResource>? = null,
    val selectedCity: CityResource? = null,
    val subscribedCities: ArrayList<String> = arrayListOf(),
    val isLastMinuteDineDeal: Boolean = false,
    val shouldSaveLocation: Boolean = true,
    val shouldFetchNearbyLocation: Boolean = true,
    val shouldForceCityReset: Boolean = false,
    val addToHistoryOnSelect: Boolean = false,
    val loadWithoutLimitedContent: Boolean = false
)
