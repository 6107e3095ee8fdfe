/*
 * Implements the tracker contract for Facebook. It activates AppEventsLogger with the application
 * when AnalyticsService instantiates its trackers.
 */
package app.nl.galralix.services.analytics

import app.nl.galralix.Application
import app.nl.galralix.models.resources.AnalyticsPayload
import com.facebook.appevents.AppEventsLogger

internal class FacebookAnalyticsTracker : AnalyticsTracker {
    override fun instantiate(application: Application) {
        AppEventsLogger.activateApp(application)
    }

    override fun trackPurchase(payload: AnalyticsPayload) {
    }

    override fun trackFreeDealPurchase(payload: AnalyticsPayload) {
    }
}
