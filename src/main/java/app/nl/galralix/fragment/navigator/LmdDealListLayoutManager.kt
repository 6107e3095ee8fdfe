/*
 * Ties deal-list scrolling to the bottom sheet. Each vertical-scroll check makes the sheet
 * draggable only while drawerDealList sits at its top. The list itself may scroll only while the
 * sheet is expanded.
 */
package app.nl.galralix.fragment.navigator

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.isAtTop
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LmdDealListLayoutManager(private val fragment: LmdFragment, private val columns: Int, context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        fragment.getBottomSheetBehavior()?.isDraggable = fragment.requireView().findViewById<RecyclerView>(R.id.drawerDealList).isAtTop()
        return fragment.getBottomSheetBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
