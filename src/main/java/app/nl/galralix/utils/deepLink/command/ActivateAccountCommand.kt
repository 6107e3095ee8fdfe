/*
 * Deep-link command that opens the account activation screen, handing the link's authCode and the
 * result of params.geRef() to Navigate.goToActivateAccount.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class ActivateAccountCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToActivateAccount(activity, params.authCode, params.geRef())
    }
}
