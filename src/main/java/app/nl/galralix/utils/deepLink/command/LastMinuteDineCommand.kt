package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

/**
 * Ignores every deep link parameter and always opens the restaurants screen.
 */
class LastMinuteDineCommand(requiresAuthentication: Boolean) : DeepLinkCommand(
    requiresAuthentication) {
    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToRestaurants(activity)
    }
}
