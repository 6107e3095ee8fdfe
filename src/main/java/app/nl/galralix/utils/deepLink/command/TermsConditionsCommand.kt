/*
 * Opens the menu with the key "terms" through Navigate.goToMenu, the same path
 * PrivacyPolicyCommand takes with "policy"; no deep link parameters are read.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class TermsConditionsCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToMenu(activity, "terms")
    }

}
