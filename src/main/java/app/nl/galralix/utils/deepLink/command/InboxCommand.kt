/*
 * Deep-link command that opens the inbox screen with Navigate.goToInbox; it reads nothing from the
 * link's parameters.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class InboxCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToInbox(activity)
    }
}
