package app.nl.galralix.utils.deepLink.command

import androidx.appcompat.app.AppCompatActivity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LastMinuteDineNearbyCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    /**
     * Like the map command, this ignores params and opens the last-minute dine screen.
     */
    override fun execute(activity: AppCompatActivity, params: DeepLinkParameters) {
        Navigate.goToLastMinuteDine(activity)

    }
}
