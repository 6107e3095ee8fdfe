/*
 * Deep-link command that builds a MainActivityBundle from the link's tagCloud and query, with the
 * two middle arguments null, and passes it to launchMain; the activity is unused.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.models.bundle.MainActivityBundle
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class DealsCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        launchMain(MainActivityBundle(params.tagCloud, null, null, params.query))
    }
}
