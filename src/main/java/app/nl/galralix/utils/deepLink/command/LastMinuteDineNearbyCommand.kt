package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LastMinuteDineNearbyCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    /**
     * Like the map command, this ignores params and opens the restaurants screen.
     */
    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToRestaurants(activity)

    }
}
