/*
 * Deep-link command that opens CollaborationFormActivity through Navigate.goToMenuScreen and
 * always passes false to DeepLinkCommand, so it takes no authentication flag; link parameters are
 * ignored.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.CollaborationFormActivity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class CollaborationFormCommand : DeepLinkCommand(false) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToMenuScreen(activity, CollaborationFormActivity::class.java, false)
    }
}
