/*
 * Routes to Navigate.goToSharingIsCaring with only the activity; every deep link parameter is
 * ignored, and the authentication flag is forwarded to DeepLinkCommand unchanged.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class SharingIsCaringCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToSharingIsCaring(activity)
    }
}
