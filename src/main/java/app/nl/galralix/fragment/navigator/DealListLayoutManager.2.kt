package app.nl.galralix.fragment.navigator

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.isAtTop
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class DealListLayoutManager(
    spanCount: Int,
    private val fragment: RestaurantFragment,
    activity: FragmentActivity
) : GridLayoutManager(activity, spanCount) {

    // The sheet may only be dragged while the list is scrolled to the top;
    // the list itself only scrolls once the sheet is fully expanded.
    override fun canScrollVertically(): Boolean {
        // Draggability is reset on every scroll check, so it follows the list position. This needs
        // the fragment's view to exist; `view!!` throws otherwise.
        fragment.bottomSheetBehavior?.setDraggable(
            fragment.view!!
                .findViewById<RecyclerView>(R.id.drawerDealList).isAtTop()
        )
        // A null bottomSheetBehavior never equals STATE_EXPANDED, so the list cannot scroll.
        return fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
