/*
 * Deep-link command that launches LoginActivity from the current activity, ignoring every
 * parameter of the link.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.LoginActivity
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LoginCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        LoginActivity.launch(activity)
    }
}
