package app.nl.galralix.features.personalization.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal carousels snap each page to the start edge rather than the centre; vertical scrolling
 * keeps the PagerSnapHelper behaviour.
 */
class PersonalizationSnapHelper : PagerSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out: IntArray?

        if (layoutManager.canScrollHorizontally()) {
            // Only the x distance is returned, so the target's left edge lands on the start
            // padding. A positive value scrolls forward.
            out = intArrayOf(distanceToStart(targetView, getHorizontalHelper(layoutManager)), 0)
        } else {
            out = super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }

        return out
    }

    /**
     * The distance is measured from the start padding, not from 0, so padded items line up with
     * the padding edge.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // getStartView casts to LinearLayoutManager, so it is only reached after this type check.
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                getStartView(layoutManager, getHorizontalHelper(layoutManager))
            } else {
                super.findSnapView(layoutManager)
            }
        }
        else return super.findSnapView(layoutManager)
    }

    private fun getStartView(layoutManager: RecyclerView.LayoutManager, orientationHelper: OrientationHelper): View? {
        var out: View? = null
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstChild = linearLayoutManager.findFirstVisibleItemPosition()

        // When the last item is fully visible, no snap view is returned. The end of the list then
        // stays where the scroll left it.
        val isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.itemCount - 1
        if (firstChild != RecyclerView.NO_POSITION && !isLastItem) {
            //If the first child(v) is visible and not the last item:
            // A. If at least half of the v is visible, snap to this child
            // B. Otherwise, snap to the next child, unless the first completely visible item is the last one.

            val child = layoutManager.findViewByPosition(firstChild)
            // Example: a child 300 wide whose end is at 150 is half visible, so it is chosen. With
            // its end at 100, the next position is chosen instead.
            if (orientationHelper.getDecoratedEnd(child) >= orientationHelper.getDecoratedMeasurement(child) / 2 && orientationHelper.getDecoratedEnd(child) > 0) {
                // If at least half of the child is visible, snap to child (A).
                out = child
            } else if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != linearLayoutManager.itemCount - 1) {
                // The next child should be snapped to (B)
                out = layoutManager.findViewByPosition(firstChild + 1)
            }

        }
        // This is null when nothing is visible, at the end of the list, or when no next child
        // qualifies, and no snap happens.
        return out
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return OrientationHelper.createHorizontalHelper(layoutManager)
    }

}
