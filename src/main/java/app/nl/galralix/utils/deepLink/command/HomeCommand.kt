/*
 * Deep-link command that handles the home link by calling Navigate.goToDeals with a null second
 * argument; link parameters are ignored.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class HomeCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToDeals(activity, null)
    }
}
