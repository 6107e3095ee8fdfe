/*
 * Shows a campaign's age-check alert unless that campaign was confirmed within the last day, and
 * records the confirm time only when the user presses Confirm.
 */
package app.nl.galralix.utils

import android.app.Activity
import app.nl.galralix.Application
import app.nl.galralix.extension.showDialog
import app.nl.galralix.models.resources.ActionAlert

class AgeCheckAlertHelper {
    companion object {
        const val ALERT_KEY_AGE_CHECK = "age_check"

        /**
         * Equals 86,400,000 milliseconds.
         */
        private const val MILLIS_IN_ONE_DAY = 1000L * 60 * 60 * 24

        fun handleAgeCheckAlert(activity: Activity, actionAlert: ActionAlert?, campaignUnique: String) {
            // The campaign id is part of the key, so each campaign's confirmation expires on its
            // own.
            val sharedPreferencesKey = "age-check-verified-$campaignUnique"
            val ageCheckVerifiedLong = Application.getLong(sharedPreferencesKey)

            // Ask again when the age was never confirmed or the confirmation is older than a day
            if (ageCheckVerifiedLong == 0L || System.currentTimeMillis() - ageCheckVerifiedLong > MILLIS_IN_ONE_DAY) {
                // A null alert shows nothing and stores nothing.
                actionAlert?.showDialog(activity) { alertButtonAction ->
                    if (alertButtonAction == ActionAlert.AlertButtonAction.Confirm) {
                        // Other buttons store no time, so the alert is shown again on the next
                        // call.
                        Application.set(sharedPreferencesKey, System.currentTimeMillis())
                    }
                }
            }
        }
    }
}
