/*
 * Broadcast receiver that forwards each broadcast it receives to the listener passed at
 * construction.
 */
package app.nl.galralix.utils.localehandler.notifier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.nl.galralix.utils.localehandler.notifier.interfaces.LanguageChangeListener

/**
 * Description: BroadcastReceiver to notify language change.
 */
class LanguageChangeNotifier(private val listener: LanguageChangeListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Context and intent go unused, so any delivered broadcast triggers the callback.
        listener.onLanguageChange()
    }
}
