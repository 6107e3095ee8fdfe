/*
 * Deep-link command that forwards the activity and the complete DeepLinkParameters to
 * Navigate.goToDeal to open a deal; no parameter is read here.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class DealDetailsCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToDeal(activity, params)
    }
}
