/*
 * Reports a dialog's chosen action and an optional typed response; both may be null.
 */
package app.nl.galralix.view.dialog

import app.nl.galralix.view.dialog.rps.RpsDialog

interface CustomDialogCallback<T> {

    fun onAction(action: RpsDialog.DialogAction?, response: T?)
}
