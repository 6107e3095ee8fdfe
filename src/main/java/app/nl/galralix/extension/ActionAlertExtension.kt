/*
 * Turns an ActionAlert into a non-cancelable dialog and carries out whichever button the user
 * presses. showDialog places the buttons by position into the positive, negative and neutral
 * slots. Each click goes through onClick, which performs the action and then reports it to the
 * optional callback.
 */
package app.nl.galralix.extension

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.nl.galralix.MainActivity
import app.nl.galralix.R
import app.nl.galralix.models.resources.ActionAlert
import app.nl.galralix.utils.Navigate
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun ActionAlert.showDialog(activity: Activity, onButtonPressed: ((ActionAlert.AlertButtonAction) -> Unit)?) {
    AlertDialog
        .Builder(activity, R.style.AppTheme_Dialog)
        .setTitle(this.title)
        .setMessage(this.message)
        .setCancelable(false)
        .apply {
            // Only the first three buttons are shown; any later ones are ignored.
            if (buttons.isNotEmpty()) setPositiveButton(buttons[0].label) { _, _ -> buttons[0].action.onClick(activity, onButtonPressed) }
            if (buttons.size > 1) setNegativeButton(buttons[1].label) { _, _ -> buttons[1].action.onClick(activity, onButtonPressed) }
            if (buttons.size > 2) setNeutralButton(buttons[2].label) { _, _ -> buttons[2].action.onClick(activity, onButtonPressed) }
        }
        .show()
}

fun ActionAlert.AlertButtonAction.onClick(activity: Activity, onButtonPressed: ((ActionAlert.AlertButtonAction) -> Unit)?) {
    when (this) {
        ActionAlert.AlertButtonAction.Close, ActionAlert.AlertButtonAction.Confirm -> Unit
        // Back closes the current screen unless it is MainActivity, which stays open.
        ActionAlert.AlertButtonAction.Back -> if (activity !is MainActivity) activity.finish()
        ActionAlert.AlertButtonAction.Home -> Navigate.goToDeals()
        is ActionAlert.AlertButtonAction.Link -> Navigate.handleInternalDeepLink(link, activity)
        // Unknown actions are only recorded to Crashlytics.
        ActionAlert.AlertButtonAction.Unknown -> FirebaseCrashlytics.getInstance().recordException(Exception("Unknown alert action type: $this"))
    }
    // Runs after the action for every type, Unknown included.
    onButtonPressed?.invoke(this)
}
