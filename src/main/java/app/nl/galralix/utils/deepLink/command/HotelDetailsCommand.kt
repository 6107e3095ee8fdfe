/*
 * Deep-link command that forwards the activity and the whole DeepLinkParameters to
 * Navigate.goToHotelDeal; no parameter is read in this class.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class HotelDetailsCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToHotelDeal(activity, params)
    }
}
