/*
 * Deep-link command that opens the in-app browser with the link's drawerProperties. It acts only
 * when the activity is a FragmentActivity; for any other activity it does nothing.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

class InAppBrowserCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        if (activity is FragmentActivity) {
            // A saved fragment state is reported to Crashlytics as a non-fatal exception, yet the
            // transaction below still starts afterwards.
            if (activity.supportFragmentManager.isStateSaved) {
                val exception = Exception("isStateSaved exception")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
            // The tag check keeps a repeated link from adding a second browser fragment.
            if (activity.supportFragmentManager.findFragmentByTag("inAppBrowser") == null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                Navigate.openInAppBrowser(transaction, params.drawerProperties)
            }
        }
    }
}
