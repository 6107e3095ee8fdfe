/*
 * Suspends the calling coroutine for Constants.DELAY_IN_MS milliseconds, then asks the restaurant
 * fragment to update its map location.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.utils.constant.Constants
import kotlinx.coroutines.delay

internal suspend fun RestaurantFragment.delayedMapLocationUpdate() {
    delay(Constants.DELAY_IN_MS)
    updateMapLocation()
}
