/*
 * Keeps the fragment's UI in step with a bottom sheet. State changes are recorded in the
 * fragment's currentBottomSheetState and adjust the drawer header, peek height and deal list.
 * Slide events show or hide the top header depending on whether the offset has reached 0.9. The
 * fragment's recorded state, not the behavior's live state, decides whether a drag snaps the sheet
 * to expanded.
 */
package app.nl.galralix.fragment.navigator

import android.view.View
import android.widget.LinearLayout
import app.nl.galralix.R
import app.nl.galralix.extension.dp
import app.nl.galralix.extension.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LmdBottomSheetCallback(private val behavior: BottomSheetBehavior<*>,
                             private val fragment: LmdFragment
): BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Offset from the previous onSlide call. A new offset below this one counts as scrolling up.
     */
    var prevSlideOffset = 0.0f

    override fun onStateChanged(bottomSheet : View, newState : Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.currentBottomSheetState = newState
                fragment.resetDrawerHeader()
            }
            BottomSheetBehavior.STATE_DRAGGING -> {
                // A drag that starts from a settled collapsed or expanded state forces the sheet
                // to expanded. Drags from half-expanded or any other state are left alone.
                if (fragment.currentBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED ||
                    fragment.currentBottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
                    fragment.currentBottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                fragment.currentBottomSheetState = newState
                fragment.resetDrawerHeader()
                // Once the sheet has been half-expanded, its collapsed height becomes 56dp.
                behavior.peekHeight = 56.dp
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.currentBottomSheetState = newState
                fragment.pagedListAdapter?.setHeaderHeight(48.dp)
                fragment.hideDealList()
            }
            BottomSheetBehavior.STATE_SETTLING -> fragment.onOptionBarVisibility(true)
            else -> {
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val isScrollingUp = prevSlideOffset > slideOffset

        // Example: with the previous offset at 0.97 and a new offset of 0.95, the sheet counts as
        // scrolling up and is not expanded, so the header height is set to 0. Rising from 0.91 to
        // 0.95 gives 48dp instead. Below 0.9 the top header is hidden and the drawer header is
        // shown.
        if ((slideOffset >= 0.9)) {
            val hasStateExpeded = fragment.getBottomSheetBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED
            if (!hasStateExpeded) {
                fragment.pagedListAdapter?.setHeaderHeight(if (isScrollingUp) 0 else 48.dp)
                fragment.onOptionBarVisibility(true)
                fragment.showTopHeader()
            }
        } else {
            fragment.hideTopHeader()
            fragment.requireView().findViewById<LinearLayout>(R.id.drawerHeaderView).visible()
        }
        prevSlideOffset = slideOffset
    }
}
