/*
 * Suspends for Constants.DELAY_IN_MS, then moves the fragment's map to the stored coordinates; it
 * must be called from a coroutine.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.utils.constant.Constants

import kotlinx.coroutines.delay

private class HotelUseCurrentLocationDelay(
    private val fragment: HotelFragment,
    private val latitude: Double,
    private val longitude: Double
) {

    suspend operator fun invoke() {
        delay(Constants.DELAY_IN_MS)
        fragment.updateMapLocation(latitude, longitude)
    }
}
