/*
 * Grid layout manager for the deal list drawer that couples list scrolling with a bottom sheet. On
 * each canScrollVertically query it makes the sheet draggable only while drawer_deal_list is at
 * its top, and permits scrolling only while the sheet is expanded. The sheet behavior is fetched
 * through a lambda on every call, so it may be null.
 */
package app.nl.galralix.fragment.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.isAtTop

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * GridLayoutManager for the deal list drawer of the nearby and restaurant tabs.
 * Overrides canScrollVertically to manage bottom sheet draggability.
 */
class DealListLayoutManager private constructor(
    spanCount: Int,
    private val fragment: Fragment,
    private val bottomSheetBehavior: () -> BottomSheetBehavior<*>?,
    activity: FragmentActivity?
) : GridLayoutManager(activity, spanCount) {

    constructor(spanCount: Int, fragment: NearbyFragment, activity: FragmentActivity?) :
        this(spanCount, fragment, { fragment.bottomSheetBehavior }, activity)

    constructor(spanCount: Int, fragment: RestaurantFragment, activity: FragmentActivity) :
        this(spanCount, fragment, { fragment.bottomSheetBehavior }, activity)

    override fun canScrollVertically(): Boolean {
        // Needs the fragment's view; view!! throws when it is null.
        bottomSheetBehavior()?.setDraggable(
            fragment.view!!.findViewById<RecyclerView>(R.id.drawer_deal_list).isAtTop()
        )
        // A null behavior yields false, so the list does not scroll.
        return bottomSheetBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
