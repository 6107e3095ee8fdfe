/*
 * Deal-list grid layout manager that lets the list scroll only while the fragment's bottom sheet
 * is expanded.
 */
package app.nl.galralix.fragment.navigator

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.isAtTop

import com.google.android.material.bottomsheet.BottomSheetBehavior

class HotelDealListLayoutManager(
    count: Int,
    private val fragment: HotelFragment,
    activity: FragmentActivity
) :
    GridLayoutManager(activity, count) {

    override fun canScrollVertically(): Boolean {
        // This runs on every scroll check, so the sheet is draggable only while isAtTop holds for
        // the deal list.
        fragment.bottomSheetBehavior?.isDraggable =
            fragment.requireView().findViewById<RecyclerView>(R.id.drawer_deal_list).isAtTop()

        // A null behavior gives null, which never equals STATE_EXPANDED, so scrolling is refused.
        return fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
