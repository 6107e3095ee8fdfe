package app.nl.galralix.utils.deepLink.command

import androidx.appcompat.app.AppCompatActivity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LastMinuteDineDetailsCommand(requiresAuthentication: Boolean) : DeepLinkCommand(
    requiresAuthentication) {
    override fun execute(activity: AppCompatActivity, params: DeepLinkParameters) {
        // Passes the link's url and numOfPeople through as they are; nothing here checks either
        // value.
        Navigate.goToLmdDealDetailsWithURL(activity, params.url, params.numOfPeople)
    }
}
