/*
 * Sends analytics events to a Facebook tracker and a Firebase tracker, and works through analytics
 * payloads queued on the server. handleAnalyticsPayload fetches pending payloads from
 * AnalyticsRepository, marks each one processed and routes it by event name to the trackers. The
 * shared isHandlingAnalytics flag stops a second run from starting while one is in progress.
 * Facebook user data is synced from LoginManager's member. Push notification states and deep links
 * are also reported to the backend through RestService, and their responses are ignored.
 */
package app.nl.galralix.services.analytics

import app.nl.galralix.Application
import app.nl.galralix.extension.FacebookFormatType
import app.nl.galralix.extension.formatForFacebook
import app.nl.galralix.models.requests.DeepLinkRequest
import app.nl.galralix.models.resources.AnalyticsPayload
import app.nl.galralix.models.resources.AnalyticsResource
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.DealDetailAnalytics
import app.nl.galralix.models.resources.DeepLinkResource
import app.nl.galralix.models.resources.MightBeBugType
import app.nl.galralix.models.resources.PushNotification
import app.nl.galralix.models.resources.Result
import app.nl.galralix.repositories.AnalyticsRepository
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.MightBeBug
import app.nl.galralix.utils.deepLink.DeepLinkHandler
import com.facebook.appevents.AppEventsLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AnalyticsService {
    object Event {
        const val FREE_DEAL_PURCHASE = "free_deal_purchase"
    }

    object Currency {
        const val EUR = "EUR"
        const val USD = "USD"
    }

    /**
     * Set before payloads are fetched. Cleared when the fetch yields null or an empty list, or
     * when a processing request calls back. While it is set, handleAnalyticsPayload returns at
     * once.
     */
    internal var isHandlingAnalytics = false

    private val facebookAnalyticsTracker = FacebookAnalyticsTracker()
    private val firebaseAnalyticsTracker = FirebaseAnalyticsTracker()
    /**
     * Builds a new list on each call, but always over the same two tracker instances with Facebook
     * first, so every fan-out reaches both in that order.
     */
    private fun getTrackers(): ArrayList<AnalyticsTracker> {
        return arrayListOf(facebookAnalyticsTracker, firebaseAnalyticsTracker)
    }

    fun instantiate(application: Application) {
        getTrackers().forEach { it.instantiate(application) }
    }

    fun handleAnalyticsPayload() {
        if (!LoginManager.getInstance().isLoggedIn) return
        // Returns when a run is already in progress, so payloads are not fetched and tracked twice
        // at the same time.
        if (isHandlingAnalytics) return

        isHandlingAnalytics = true
        getAnalyticsPayloads { payloads ->
            payloads ?: run {
                isHandlingAnalytics = false
                return@getAnalyticsPayloads
            }

            if (payloads.isEmpty()) {
                isHandlingAnalytics = false
                return@getAnalyticsPayloads
            }

            // Each payload is reported as processed before it is tracked. The flag is cleared from
            // the processing callback, so with several payloads it clears when any one of those
            // callbacks fires.
            payloads.forEach { payload ->
                processAnalyticsPayload(payload.id)
                trackAnalyticsPayload(payload)
            }
        }
    }

    private fun getAnalyticsPayloads(completion: (ArrayList<AnalyticsPayload>?) -> Unit) {
        AnalyticsRepository.getAnalyticsPayload(completion)
    }

    internal fun processAnalyticsPayload(id: String) {
        AnalyticsRepository.processAnalyticsPayload(id) { isHandlingAnalytics = false }
    }

    internal fun trackAnalyticsPayload(payload: AnalyticsPayload) {
        // Dispatches on the raw event string: "purchase" and "free_deal" go to all trackers. Any
        // other value is only logged as an unknown analytics event, and that payload has already
        // been marked processed.
        return when (payload.event) {
            "purchase" -> trackPurchase(payload)
            "free_deal" -> trackFreeDealPurchase(payload)
            else -> {
                MightBeBug.Log(MightBeBugType.UNKNOWN_ANALYTICS_EVENT).post()
            }
        }
    }

    private fun trackPurchase(payload: AnalyticsPayload) {
        getTrackers().forEach { it.trackPurchase(payload) }
    }

    private fun trackFreeDealPurchase(payload: AnalyticsPayload) {
        getTrackers().forEach { it.trackFreeDealPurchase(payload) }
    }

    fun trackAddToCart(analytics: AnalyticsResource) {
        getTrackers().forEach { it.trackAddToCart(analytics) }
    }

    fun updateUserData() {
        // Logged-out users have their Facebook user data cleared. A logged-in session with a null
        // member leaves the existing data untouched.
        if (!LoginManager.getInstance().isLoggedIn) {
            AppEventsLogger.clearUserData()
            return
        }

        LoginManager.getInstance().member?.let {
            AppEventsLogger.setUserID(it.unique.formatForFacebook(FacebookFormatType.STRING))
            // Each field is normalised with formatForFacebook: the phone with the number format
            // and the city with the city format. State, zip and country are always sent as null.
            AppEventsLogger.setUserData(
                email = it.email.formatForFacebook(FacebookFormatType.STRING),
                firstName = it.firstName.formatForFacebook(FacebookFormatType.STRING),
                lastName = it.lastName.formatForFacebook(FacebookFormatType.STRING),
                phone = it.phoneNumber.formatForFacebook(FacebookFormatType.NUMBER),
                dateOfBirth = it.birthDate?.formatForFacebook(),
                gender = it.salutation?.formatForFacebook(),
                city = it.address?.city?.formatForFacebook(FacebookFormatType.CITY),
                state = null,
                zip = null,
                country = null
            )
        }
    }

    fun trackContentViewed(analytics: DealDetailAnalytics) {
        getTrackers().forEach { it.trackContentViewed(analytics) }
    }

    // Firebase
    fun trackUTMParameters(url: String) {
        firebaseAnalyticsTracker.trackUTMParameters(url)
    }

    fun trackPushNotificationReceived(notification: PushNotification, isNotificationEnabled: Boolean) {
        firebaseAnalyticsTracker.trackPushNotificationReceived(notification, isNotificationEnabled)
        // Maps the enabled flag onto the queue state: true sends "received" and false sends
        // "blocked".
        val state = if (isNotificationEnabled) "received" else "blocked"

        val call = RestService.getPushEndPoint().addToPushNotificationsQueue(state, notification)
        // Both callbacks are empty, so a failed queue request is neither retried nor reported.
        call.enqueue(object : retrofit2.Callback<Result> {
            override fun onFailure(call: Call<Result>, t: Throwable) { }
            override fun onResponse(call: Call<Result>, response: Response<Result>) { }
        })
    }

    fun trackPushNotificationOpened(notification: PushNotification) {
        firebaseAnalyticsTracker.trackPushNotificationOpened(notification)

        val call = RestService.getPushEndPoint().addToPushNotificationsQueue("opened", notification)
        call.enqueue(object : retrofit2.Callback<Result> {
            override fun onFailure(call: Call<Result>, t: Throwable) { }
            override fun onResponse(call: Call<Result>, response: Response<Result>) { }
        })
    }

    fun trackAnalyticsLinkWithDeeplink(url: String) {
        // Reads the selected city from the stored model objects so its slug can be sent with the
        // URL, tagged with the analytics deep-link source.
        val city = Application.getModelObject("selectedCity", CityResource::class.java)

        val endPoint = RestService.getSDEndPoint()
        val parameters = DeepLinkRequest(url, city.slug ?: "", DeepLinkHandler.Source.ANALYTICS.value)
        val call = endPoint.getDeepLinkResponse(parameters)

        // The deep-link response is discarded here, so the call only passes the URL to the
        // backend.
        call.enqueue(object : Callback<DeepLinkResource> {
            override fun onFailure(call: Call<DeepLinkResource>, t: Throwable) {}
            override fun onResponse(call: Call<DeepLinkResource>, response: Response<DeepLinkResource>) {}
        })
    }

    fun getFirebaseAppInstanceId(): String {
        return firebaseAnalyticsTracker.getFirebaseAppInstanceId()
    }
}
