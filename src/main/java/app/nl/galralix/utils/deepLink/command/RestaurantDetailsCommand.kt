/*
 * Passes the link's dealUnique and amount to Navigate.goToRestaurantDealDetailsWithUnique; the two
 * trailing arguments are always null from this command, and no other parameter is read.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class RestaurantDetailsCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToRestaurantDealDetailsWithUnique(activity, params.dealUnique, params.amount,null, null)
    }

}
