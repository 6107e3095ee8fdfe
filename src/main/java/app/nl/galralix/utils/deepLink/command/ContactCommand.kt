/*
 * Deep-link command that opens the customer service screen through Navigate.goToCustomerService
 * with no tab argument, ignoring the link's parameters.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class ContactCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToCustomerService(activity)
    }
}
