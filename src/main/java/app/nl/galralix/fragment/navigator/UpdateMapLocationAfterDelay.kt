package app.nl.galralix.fragment.navigator

import app.nl.galralix.utils.constant.Constants
import kotlinx.coroutines.delay

/**
 * Cancelling the calling coroutine during the delay skips the map move.
 */
internal suspend fun updateMapLocationAfterDelay(
    fragment: NearbyFragment,
    latitude: Double,
    longitude: Double,
) {
    delay(Constants.DELAY_IN_MS)
    fragment.updateMapLocation(latitude, longitude)
}

// Waits a short moment before moving the map to the current location.
internal suspend fun updateMapLocationAfterDelay(fragment: RestaurantFragment) {
    // Cancelling the caller during this delay skips the map update.
    delay(Constants.DELAY_IN_MS)
    fragment.updateMapLocation()
}
