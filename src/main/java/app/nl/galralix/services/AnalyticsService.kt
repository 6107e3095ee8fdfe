/*
 * Forwards pending purchase records from the analytics repository to Firebase and Facebook event
 * logging while a user is logged in. handleAnalyticsPayload sets a busy flag and fetches the
 * payloads. For each payload it asks the repository to process it by id, then logs it according to
 * its event type. The flag is cleared when the fetch yields null or an empty list, or when a
 * processing call completes, and another run can start after that.
 */
package app.nl.galralix.services

import android.os.Bundle
import app.nl.galralix.Application
import app.nl.galralix.models.resources.AnalyticsPayload
import app.nl.galralix.repositories.AnalyticsRepository
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsService {

    /**
     * Both loggers are created from the context returned by Application.getAppContext() when this
     * object is first used, so that context must exist by then.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(Application.getAppContext().applicationContext)
    private val facebookAnalytics = AppEventsLogger.newLogger(Application.getAppContext().applicationContext)

    /**
     * While this is true, handleAnalyticsPayload returns at once, so a second call cannot start
     * another fetch of the same payloads.
     */
    private var isHandlingAnalytics = false

    fun handleAnalyticsPayload() {

        // When logged out, nothing is fetched and the busy flag keeps its current value.
        if (!LoginManager.getInstance().isLoggedIn) { return }
        if (AnalyticsService.isHandlingAnalytics) { return }

        AnalyticsService.isHandlingAnalytics = true

        getAnalyticsPayloads { payloads ->

            payloads?.let {

                if (it.isEmpty()) {
                    AnalyticsService.isHandlingAnalytics = false
                } else {

                    // Each payload's processing callback resets the flag. With several payloads,
                    // the first completion therefore reopens handling while the other payloads are
                    // still being processed.
                    it.forEach { payload ->
                        processAnalyticsPayload(payload.id)
                        trackAnalyticsPayload(payload)
                    }
                }

            } ?: run {
                AnalyticsService.isHandlingAnalytics = false
            }
        }
    }

    /**
     * Delegates straight to the repository. A null result reaches handleAnalyticsPayload, which
     * clears the flag the same way it does for an empty list.
     */
    private fun getAnalyticsPayloads(completion: (ArrayList<AnalyticsPayload>?) -> Unit) = AnalyticsRepository.getAnalyticsPayload(completion)

    private fun processAnalyticsPayload(id: String) {
        AnalyticsRepository.processAnalyticsPayload(id) {
            AnalyticsService.isHandlingAnalytics = false
        }
    }

    private fun trackAnalyticsPayload(payload: AnalyticsPayload) {

        // Events other than purchase and free_deal are not logged, although they were still sent
        // for processing.
        when(payload.event) {
            "purchase" -> trackPurchase(payload)
            "free_deal" -> trackFreeDealPurchase(payload)
        }
    }

    private object Event {

        const val FREE_DEAL_PURCHASE = "free_deal_purchase"
    }

    private object Parameter {

        const val type = "type"
        const val contentCategory = "content_category"
    }

    private object Currency {

        const val USD = "USD"
        const val EUR = "EUR"
    }

    /**
     * Firebase logs its standard purchase event with the quantity as the value under the USD code.
     * Facebook logs a purchase of the same quantity as a BigDecimal in EUR.
     */
    private fun trackPurchase(payload: AnalyticsPayload) {

        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.TRANSACTION_ID, payload.transactionId)
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, payload.unique)
        parameters.putString(FirebaseAnalytics.Param.ITEM_BRAND, payload.companyName)
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, payload.dealName)
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, Currency.USD)
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, payload.quantityAsDouble)
        parameters.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, payload.category)
        // type and content_category are plain string keys defined here, not constants from either
        // SDK.
        parameters.putString(Parameter.type, payload.type)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, parameters)

        val facebookParameters = Bundle()
        facebookParameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, Currency.EUR)
        facebookParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, payload.transactionId)
        facebookParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, payload.type)
        facebookParameters.putString(Parameter.contentCategory, payload.category)
        facebookAnalytics.logPurchase(payload.quantityAsBigDecimal, java.util.Currency.getInstance(Currency.EUR), facebookParameters)
    }

    /**
     * Free deals use the same custom event name in both SDKs and carry only the payload's unique
     * value, with no amount or currency.
     */
    private fun trackFreeDealPurchase(payload: AnalyticsPayload) {

        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, payload.unique)
        firebaseAnalytics.logEvent(Event.FREE_DEAL_PURCHASE, parameters)

        val facebookParameters = Bundle()
        facebookParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, payload.unique)
        facebookAnalytics.logEvent(Event.FREE_DEAL_PURCHASE, facebookParameters)
    }
}
