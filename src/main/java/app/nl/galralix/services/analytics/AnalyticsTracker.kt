/*
 * Defines the tracker contract that AnalyticsService fans out to. Setup, add-to-cart and
 * content-viewed have empty default bodies, so implementers must supply only the two purchase
 * methods.
 */
package app.nl.galralix.services.analytics

import app.nl.galralix.Application
import app.nl.galralix.models.resources.AnalyticsPayload
import app.nl.galralix.models.resources.AnalyticsResource
import app.nl.galralix.models.resources.DealDetailAnalytics

internal interface AnalyticsTracker {
    fun instantiate(application: Application) {}

    fun trackPurchase(payload: AnalyticsPayload)
    fun trackFreeDealPurchase(payload: AnalyticsPayload)
    fun trackAddToCart(analytics: AnalyticsResource) {}
    fun trackContentViewed(analytics: DealDetailAnalytics) {}
}
