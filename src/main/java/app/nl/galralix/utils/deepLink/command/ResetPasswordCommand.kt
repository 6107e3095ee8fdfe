/*
 * Hands the activity, params.authCode and the result of params.geRef() to
 * Navigate.goToResetPassword; nothing here checks either value before the call.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class ResetPasswordCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToResetPassword(activity, params.authCode, params.geRef())
    }

}
