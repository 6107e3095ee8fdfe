/*
 * Shows the campaign's age-check dialog unless a confirmation younger than one day is stored, and
 * only a Confirm press stores the current time under a per-campaign key, so any other answer
 * leaves the dialog due on the next call.
 */
package app.nl.galralix.utils.alerts

import android.app.Activity
import app.nl.galralix.Application
import app.nl.galralix.extension.showDialog
import app.nl.galralix.models.resources.ActionAlert

class AgeCheckAlertHelper {
    companion object {
        /**
         * 86,400,000 ms, which is how long a stored confirmation stays valid.
         */
        private const val MILLIS_IN_ONE_DAY = 24 * 60 * 60 * 1000L
        const val ALERT_KEY_AGE_CHECK = "age_check"

        fun handleAgeCheckAlert(activity: Activity, actionAlert: ActionAlert?, campaignUnique: String) {
            val actualKey = "age-check-verified-$campaignUnique"
            val ageCheckTime = Application.getLong(actualKey)

            // Ask again if the age was never confirmed or the confirmation is older than a day
            if (ageCheckTime == 0L || (System.currentTimeMillis() - ageCheckTime > MILLIS_IN_ONE_DAY)) {
                // A null alert shows nothing and records nothing.
                actionAlert?.let {
                    it.showDialog(activity) { buttonAction ->
                        if (buttonAction == ActionAlert.AlertButtonAction.Confirm)
                            Application.set(actualKey, System.currentTimeMillis())
                    }
                }
            }
        }
    }
}
