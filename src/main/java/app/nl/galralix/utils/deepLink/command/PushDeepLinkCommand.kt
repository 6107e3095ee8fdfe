/*
 * Forwards params.value, placed ahead of the activity, to Navigate.handlePushDeepLink; no other
 * parameter is read here, and the authentication flag goes to DeepLinkCommand unchanged.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class PushDeepLinkCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.handlePushDeepLink(params.value, activity)
    }

}
