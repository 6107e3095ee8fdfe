package app.nl.galralix.features.filters.ui

import androidx.fragment.app.DialogFragment

/**
 * Wraps a filter dialog's dismiss (home or nearby) so it can be passed as a plain () -> Unit.
 */
class DismissAction(
    private val dialog: DialogFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
