package app.nl.galralix.utils.deepLink.command

import androidx.appcompat.app.AppCompatActivity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

/**
 * Ignores every deep link parameter and always opens the last-minute dine screen.
 */
class LastMinuteDineCommand(requiresAuthentication: Boolean) : DeepLinkCommand(
    requiresAuthentication) {
    override fun execute(activity: AppCompatActivity, params: DeepLinkParameters) {
        Navigate.goToLastMinuteDine(activity)
    }
}
