package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.utils.constant.Constants

import kotlinx.coroutines.delay

/**
 * Delayed map location update from openSearchBarFilter.
 * Waits Constants.DELAY_IN_MS before moving the map to the new city's location.
 */
internal class MapLocationUpdater(
    private val fragment: NearbyFragment,
    private val newCity: CityResource
) {

    suspend fun update() {
        // If the calling scope is cancelled during the delay, the map is never moved.
        delay(Constants.DELAY_IN_MS)
        fragment.updateMapLocation(newCity.location.latitude, newCity.location.longitude)
    }
}
