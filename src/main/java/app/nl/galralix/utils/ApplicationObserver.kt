package app.nl.galralix.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.nl.galralix.interfaces.LifecycleOwnerCallback
import app.nl.galralix.services.analytics.AnalyticsService

/**
 * Registered as a lifecycle observer; it reports foreground and background changes to the
 * callback.
 */
class ApplicationObserver(val callback: LifecycleOwnerCallback) : LifecycleObserver {

    companion object {
        /**
         * Shared across all instances. It starts true and is cleared on the first stop, and it is
         * never set back to true.
         */
        var coldStart: Boolean = true
    }

    // APP OPENED (FOREGROUND)
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        AnalyticsService.handleAnalyticsPayload()

        // Skips the callback on the very first start after launch. Every later start counts as a
        // return from the background.
        if (!coldStart) {
            // Only call callback if app is already opened and running in the background
            callback.fromBackground(true)
        }
    }

    // APP CLOSED (BACKGROUND)
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        coldStart = false
        callback.fromBackground(false)
    }
}
