// Stand-in for the Facebook SDK: Facebook sign-in and events need Facebook's servers; events and user data are
// kept in memory (loggedEvents, userData), nothing is sent. Kotlin, as the SDK is: callers use named arguments.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String?, parameters: Bundle?) {
        record(eventName ?: return, parameters)
    }

    /**
     * A null amount or currency is still recorded here, as null strings; the real SDK reports a
     * developer error and logs nothing.
     */
    fun logPurchase(purchaseAmount: BigDecimal?, currency: Currency?, parameters: Bundle?) {
        val values = Bundle(parameters ?: Bundle())
        values.putString("_valueToSum", purchaseAmount?.toPlainString())
        values.putString("fb_currency", currency?.currencyCode)
        record("fb_mobile_purchase", values)
    }

    companion object {
        private val events = mutableListOf<Pair<String, Bundle?>>()
        private val user = mutableMapOf<String, String?>()

        @JvmStatic
        val loggedEvents: List<Pair<String, Bundle?>>
            get() = synchronized(events) { events.toList() }

        @JvmStatic
        val userData: Map<String, String?>
            get() = synchronized(user) { user.toMap() }

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger {
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context)
            return AppEventsLogger()
        }

        @JvmStatic
        @JvmOverloads
        fun activateApp(application: Application, applicationId: String? = null) {
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(application)
            record("fb_mobile_activate_app", null)
        }

        @JvmStatic
        fun setUserID(userID: String?) {
            synchronized(user) { user["userID"] = userID }
        }

        /**
         * Values are kept as given; the real SDK normalises and hashes them before storing.
         */
        @JvmStatic
        fun setUserData(
            email: String?,
            firstName: String?,
            lastName: String?,
            phone: String?,
            dateOfBirth: String?,
            gender: String?,
            city: String?,
            state: String?,
            zip: String?,
            country: String?
        ) {
            synchronized(user) {
                user.putAll(
                    mapOf(
                        "em" to email, "fn" to firstName, "ln" to lastName, "ph" to phone, "db" to dateOfBirth,
                        "ge" to gender, "ct" to city, "st" to state, "zp" to zip, "country" to country
                    )
                )
            }
        }

        @JvmStatic
        fun clearUserData() {
            synchronized(user) { user.clear() }
        }

        private fun record(name: String, parameters: Bundle?) {
            synchronized(events) { events.add(name to parameters) }
        }
    }
}
