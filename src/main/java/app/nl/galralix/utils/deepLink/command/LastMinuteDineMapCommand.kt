/*
 * Deep link command for the map link that ignores every parameter and opens the same restaurants
 * screen as the nearby command.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LastMinuteDineMapCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToRestaurants(activity)
    }
}
