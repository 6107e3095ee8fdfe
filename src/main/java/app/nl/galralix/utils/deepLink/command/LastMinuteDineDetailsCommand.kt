/*
 * Deep link command that opens the details screen for one restaurant deal.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LastMinuteDineDetailsCommand(requiresAuthentication: Boolean) : DeepLinkCommand(
    requiresAuthentication) {
    override fun execute(activity: Activity, params: DeepLinkParameters) {
        // Only dealUnique and amount come from the link parameters; the last two arguments are
        // always null here.
        Navigate.goToRestaurantDealDetailsWithUnique(activity, params.dealUnique, params.amount, null, null)
    }
}
