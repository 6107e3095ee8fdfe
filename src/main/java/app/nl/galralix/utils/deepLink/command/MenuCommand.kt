/*
 * Deep-link command that opens the menu through Navigate.goToMenu, built with DeepLinkCommand's
 * no-argument constructor instead of an authentication flag.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class MenuCommand() : DeepLinkCommand() {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToMenu(activity)
    }
}
