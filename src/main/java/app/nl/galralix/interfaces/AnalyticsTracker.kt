/*
 * Lets implementing classes fill their three Tracker properties from the app's Application object
 * through one default method. Activities read their own application, and fragments read their host
 * activity's application. Any other implementer is left unchanged.
 */
package app.nl.galralix.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment
import app.nl.galralix.Application
import com.google.android.gms.analytics.Tracker

interface AnalyticsTracker {
    var tracker1: Tracker
    var tracker2: Tracker
    var lmdTracker: Tracker

    fun initializeTracker() {
        if (this is Activity) {
            (application as Application).let {
                tracker1 = it.tracker1
                tracker2 = it.tracker2
                lmdTracker = it.lmdTracker
            }
        } else if (this is Fragment) {
           (activity?.application as Application)?.let {
                tracker1 = it.tracker1
                tracker2 = it.tracker2
                lmdTracker = it.lmdTracker
            }
        }
    }
}
