package app.nl.galralix.fragment.navigator

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.isAtTop

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * GridLayoutManager for the deal list drawer.
 * Overrides canScrollVertically to manage bottom sheet draggability.
 */
class DealListLayoutManager(
    spanCount: Int,
    private val fragment: NearbyFragment,
    activity: FragmentActivity?
) : GridLayoutManager(activity, spanCount) {

    override fun canScrollVertically(): Boolean {
        // The sheet can be dragged only while the list sits at its top. This needs the fragment's
        // view to exist when scrolling is queried.
        fragment.bottomSheetBehavior?.setDraggable(
            fragment.view!!.findViewById<RecyclerView>(R.id.drawerDealList).isAtTop()
        )
        // The list scrolls only when the sheet is expanded, and never when bottomSheetBehavior is
        // null.
        return fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
