package app.nl.galralix.utils.deepLink

import android.app.Activity
import app.nl.galralix.interfaces.LauncherHelper

/**
 * Abstract deep link strategy class
 * every new command class has to extend this class
 */

abstract class DeepLinkCommand(val requiresAuthentication: Boolean = false) : LauncherHelper {

    /**
     * Execute DeepLink
     */
    abstract fun execute(activity: Activity, params: DeepLinkParameters)
}
