/*
 * Handles a nearby deep link by choosing between two Navigate.goToNearby overloads, depending on
 * whether the parameters carry a fragment.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class NearbyCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        if (params.fragment != null) {
            Navigate.goToNearby(activity, params.fragment)
        } else {
            // Without a fragment, the view, identifier and label go to an overload that takes no
            // activity.
            Navigate.goToNearby(
                params.nearbyView,
                params.nearbyIdentifier,
                params.nearbyLabel
            )
        }
    }

}
