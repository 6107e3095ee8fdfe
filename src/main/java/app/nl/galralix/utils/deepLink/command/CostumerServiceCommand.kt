/*
 * Deep-link command that opens the customer service screen with Navigate.goToCustomerService and
 * no tab, just as ContactCommand does; parameters go unused.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class CostumerServiceCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToCustomerService(activity)
    }
}
