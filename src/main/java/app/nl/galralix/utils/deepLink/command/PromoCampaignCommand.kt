/*
 * Routes a promo campaign deep link to Navigate.goToPromoCampaign with only the activity; no
 * parameter is read, and the authentication flag is forwarded to DeepLinkCommand.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class PromoCampaignCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToPromoCampaign(activity)
    }

}
