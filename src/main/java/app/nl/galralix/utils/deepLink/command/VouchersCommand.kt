/*
 * Passes the link's dealUnique and url, together with the activity, to Navigate.goToVouchers;
 * neither value is checked here before the call.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class VouchersCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToVouchers(activity, params.dealUnique, params.url)
    }

}
