/*
 * Deep-link command that opens the feedback screen through Navigate.goToFeedback, passing along
 * the url parameter carried by the link.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class FeedbackCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToFeedback(activity, params.url)
    }
}
