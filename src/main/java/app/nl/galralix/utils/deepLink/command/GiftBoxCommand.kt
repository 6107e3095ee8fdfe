/*
 * Deep-link command that opens the gift box screen with Navigate.goToGiftBox; it reads nothing
 * from the link's parameters.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class GiftBoxCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToGiftBox(activity)
    }
}
