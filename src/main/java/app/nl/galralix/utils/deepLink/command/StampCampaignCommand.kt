/*
 * Routes a stamp campaign link to Navigate.goToStampCampaign, passing only the activity; no deep
 * link parameter is read and the constructor flag goes to DeepLinkCommand unchanged.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class StampCampaignCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToStampCampaign(activity)
    }
}
