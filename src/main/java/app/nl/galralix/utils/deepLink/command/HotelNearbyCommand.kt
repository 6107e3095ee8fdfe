/*
 * Deep-link command that opens the nearby-hotels map through Navigate.goToHotelNearbyMap; nothing
 * from the link's parameters is used.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class HotelNearbyCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToHotelNearbyMap(activity)
    }
}
