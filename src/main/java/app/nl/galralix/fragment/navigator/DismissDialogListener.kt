/*
 * Closes the dialog on any button click, whichever button was pressed.
 */
package app.nl.galralix.fragment.navigator

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
