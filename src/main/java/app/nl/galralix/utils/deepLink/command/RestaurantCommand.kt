/*
 * Opens restaurants through Navigate.goToRestaurants with only the activity; deep link parameters
 * are ignored and the authentication flag is passed straight to DeepLinkCommand.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class RestaurantCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToRestaurants(activity)
    }
}
