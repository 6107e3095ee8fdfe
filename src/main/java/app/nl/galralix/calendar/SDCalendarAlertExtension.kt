/*
 * Builds and shows a dialog from a calendar alert that the user cannot cancel. Up to three buttons
 * are placed in the positive, neutral and negative slots, and each button runs the action its
 * string names.
 */
package app.nl.galralix.calendar

import android.app.Activity
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import app.nl.galralix.R
import app.nl.galralix.extension.callCustomerService

import nl.galralix.sdcalendar.models.SDCalendarAlert

fun SDCalendarAlert.show(activity: Activity) {
    // Builds no dialog at all for an activity that is already finishing.
    if (activity.isFinishing) {
        return
    }

    val builder = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)

    if (buttons.size >= 1) {
        val button = buttons[0]
        builder.setPositiveButton(button.label, button.getOnClickListener(activity))
    }

    // With two buttons the second is negative; with three, the second is neutral and the third
    // negative. Buttons after the third are ignored.
    if (buttons.size == 2) {
        val button = buttons[1]
        builder.setNegativeButton(button.label, button.getOnClickListener(activity))
    } else if (buttons.size == 3) {
        val button = buttons[1]
        builder.setNeutralButton(button.label, button.getOnClickListener(activity))
        val button1 = buttons[2]
        builder.setNegativeButton(button1.label, button1.getOnClickListener(activity))
    }

    builder.show()
}

private fun SDCalendarAlert.Button.getOnClickListener(
    activity: Activity,
) = DialogInterface.OnClickListener { _, _ ->
    when (action) {
        SDCalendarAlertButtonAction.CALL_CUSTOMER_SERVICE -> {
            activity.callCustomerService()
        }

        else -> {}
    }
}
