/*
 * Calls refresh() on the deal card at a stored adapter position in the inspiration sheet's list
 * when a dismiss is signalled.
 */
package app.nl.galralix.fragment.navigator

import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.features.inspiration.common.OnDismissListener
import app.nl.galralix.features.inspiration.dialogs.InspirationBottomSheetDialog
import app.nl.galralix.features.inspiration.viewholder.DealCardViewHolder

class InspirationDismissListener(
    private val dialog: InspirationBottomSheetDialog,
    private val position: Int,
) : OnDismissListener {
    /**
     * Does nothing if the view, the list or a bound holder at that position is missing; a holder
     * of another type makes the cast throw.
     */
    override fun dismiss() {
        dialog.view
            ?.findViewById<RecyclerView>(R.id.inspirationRecyclerView)
            ?.findViewHolderForAdapterPosition(position)
            ?.let {
                (it as DealCardViewHolder).refresh()
            }
    }
}
