/*
 * Sends app events to Firebase Analytics. Each tracking method copies fields from a model into a
 * new Bundle and logs one event. The exception is trackUTMParameters, which logs only when a URL
 * carries a source, medium or campaign parameter. instantiate turns on Crashlytics collection and
 * starts an asynchronous fetch of the app instance id, which lands in appInstanceId when the task
 * completes, so getFirebaseAppInstanceId returns an empty string until then. The FirebaseAnalytics
 * instance is taken from the application context when the tracker is constructed, so that context
 * must already be available.
 */
package app.nl.galralix.services.analytics

import android.net.Uri
import android.os.Bundle

import app.nl.galralix.Application
import app.nl.galralix.models.resources.AnalyticsPayload
import app.nl.galralix.models.resources.AnalyticsResource
import app.nl.galralix.models.resources.DealDetailAnalytics
import app.nl.galralix.models.resources.PushNotification

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsTracker : AnalyticsTracker {

    /**
     * Stays empty if the instance-id task fails or yields null; it is only ever overwritten with a
     * non-null result.
     */
    private var appInstanceId: String = ""
    /**
     * Resolved once per tracker instance during construction; every logEvent call below goes
     * through this object.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(Application.getAppContext().applicationContext)

    object Event {
        const val NOTIFICATION_RECEIVED = "notification_received"
        const val NOTIFICATION_OPENED = "notification_opened"
    }

    object Parameter {
        const val type = "type"
    }

    /**
     * The listener fires later, when the task completes, so reading the id straight after this
     * call can still return the empty string.
     */
    override fun instantiate(application: Application) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let {
                    appInstanceId = it
                }
            }
        }
    }

    /**
     * Uses Firebase's standard PURCHASE event name with a hard-coded USD currency, whatever the
     * payload holds; value is taken from quantityAsDouble rather than a price field.
     */
    override fun trackPurchase(payload: AnalyticsPayload) {
        val params = Bundle()
        params.putString("transaction_id", payload.transactionId)
        params.putString("item_id", payload.unique)
        params.putString("item_brand", payload.companyName)
        params.putString("item_name", payload.dealName)
        params.putString("currency", "USD")
        params.putDouble("value", payload.quantityAsDouble)
        params.putString("item_category", payload.category)
        params.putString(Parameter.type, payload.type)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    /**
     * Logs only the item id under a custom event name, with no value or currency.
     */
    override fun trackFreeDealPurchase(payload: AnalyticsPayload) {
        val params = Bundle()
        params.putString("item_id", payload.unique)

        firebaseAnalytics.logEvent("free_deal_purchase", params)
    }

    override fun trackContentViewed(analytics: DealDetailAnalytics) {

        val params = Bundle()
        params.putString("item_id", analytics.id)
        params.putString("item_brand", analytics.companyName)
        params.putString("item_name", analytics.dealName)
        params.putString("currency", "USD")
        params.putString(Parameter.type, analytics.type)

        // A null category is left out of the bundle entirely instead of being stored as a null
        // entry.
        analytics.category?.let { params.putString("item_category", it) }

        firebaseAnalytics.logEvent("view_item", params)
    }

    override fun trackAddToCart(analytics: AnalyticsResource) {
        val params = Bundle()
        params.putString("item_id", analytics.id)
        params.putString("item_name", analytics.name)
        params.putString("item_category", analytics.category)
        params.putString("item_brand", analytics.brand)
        params.putString("transaction_id", analytics.paymentId)
        // Content type is keyed by Firebase's CONTENT_TYPE constant, whereas the other trackers
        // use the custom "type" key for the same kind of field.
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, analytics.type)
        params.putString("currency", "USD")
        params.putDouble("value", analytics.quantity.toInt().toDouble())

        firebaseAnalytics.logEvent("add_to_cart", params)
    }

    /**
     * Unlike the opened event, the received event also records whether notifications are enabled
     * at the time of receipt.
     */
    fun trackPushNotificationReceived(notification: PushNotification, isNotificationEnabled: Boolean) {

        val params = Bundle()
        params.putString("notification_target", notification.getTarget())
        params.putString("notification_value", notification.getValue())
        params.putBoolean("notification_permission", isNotificationEnabled)
        params.putString("notification_tag", notification.pushCollapseKey.toString())

        firebaseAnalytics.logEvent(Event.NOTIFICATION_RECEIVED, params)
    }

    fun trackPushNotificationOpened(notification: PushNotification) {

        val params = Bundle()
        params.putString("notification_target", notification.getTarget())
        params.putString("notification_value", notification.getValue())
        params.putString("notification_tag", notification.pushCollapseKey.toString())

        firebaseAnalytics.logEvent(Event.NOTIFICATION_OPENED, params)
    }

    /**
     * Returns the last successfully fetched id, or an empty string before instantiate's task has
     * completed.
     */
    fun getFirebaseAppInstanceId(): String {
        return appInstanceId
    }

    /**
     * Maps utm_* query keys to Firebase campaign keys without the prefix and passes aclid through
     * unchanged; for example "?utm_term=x" alone logs nothing, while "?utm_source=news&utm_term=x"
     * logs source and term.
     */
    fun trackUTMParameters(url: String) {
        val uri = Uri.parse(url)

        val bundle = Bundle()
        // Only source, medium or campaign make the event worth logging
        var param = false

        uri.getQueryParameter("utm_source")?.let {
            bundle.putString("source", it)
            param = true
        }
        uri.getQueryParameter("utm_medium")?.let {
            bundle.putString("medium", it)
            param = true
        }
        uri.getQueryParameter("utm_campaign")?.let {
            bundle.putString("campaign", it)
            param = true
        }
        uri.getQueryParameter("utm_term")?.let {
            bundle.putString("term", it)
        }
        uri.getQueryParameter("utm_content")?.let {
            bundle.putString("content", it)
        }
        uri.getQueryParameter("aclid")?.let {
            bundle.putString("aclid", it)
        }

        // Term, content and aclid are copied into the bundle but never set the flag, so on their
        // own they don't trigger the event.
        if (param) {
            firebaseAnalytics.logEvent("campaign_details", bundle)
        }
    }

}
