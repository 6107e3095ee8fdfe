/*
 * Waits Constants.DELAY_IN_MS inside the calling coroutine, then moves the fragment's map to the
 * stored latitude and longitude.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.utils.constant.Constants
import kotlinx.coroutines.delay

class LmdDelayedMapUpdate(
    private val lmdFragment: LmdFragment,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun updateAfterDelay() {
        delay(Constants.DELAY_IN_MS)
        lmdFragment.updateMapLocation(latitude, longitude)
    }
}
