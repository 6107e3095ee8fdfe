package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.OpeningSoonActivity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class OpeningSoonCommand (requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        // A link to a city opening soon opens that city; otherwise the selected one.
        params.openingSoonCity?.let { OpeningSoonActivity.launch(activity, it) } ?: Navigate.goToOpeningSoon(activity)
    }

}
