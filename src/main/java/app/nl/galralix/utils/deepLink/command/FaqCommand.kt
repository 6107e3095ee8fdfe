/*
 * Deep-link command that opens the customer service screen directly on its FAQ tab by passing
 * CustomerServiceActivity.Tab.faq to Navigate.goToCustomerService; other parameters are ignored.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.CustomerServiceActivity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class FaqCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToCustomerService(activity, CustomerServiceActivity.Tab.faq)
    }
}
