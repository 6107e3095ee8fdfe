/*
 * Opens reservations through Navigate.goToReservations with a null second argument and true as the
 * third, whatever the link carries; no deep link parameter is read.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class ReservationCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToReservations(activity, null, true)
    }

}
