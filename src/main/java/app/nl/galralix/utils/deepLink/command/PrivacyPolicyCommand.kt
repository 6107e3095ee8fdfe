/*
 * Opens the menu with the key "policy" through Navigate.goToMenu, ignoring every deep link
 * parameter; the authentication flag goes unchanged to DeepLinkCommand.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class PrivacyPolicyCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToMenu(activity, "policy")
    }

}
