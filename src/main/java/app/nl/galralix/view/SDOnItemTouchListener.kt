/*
 * Shares touches between a RecyclerView and the bottom sheet that holds it, deciding on each
 * intercepted event whether the list or the sheet gets the gesture. It keeps the current and
 * previous MotionEvent actions. drawerShouldCollapse uses that pair to spot a drag released or
 * cancelled at the list top. onInterceptTouchEvent then collapses the sheet, keeps the parent from
 * intercepting while the sheet is expanded at the top, or claims moves during a sheet drag.
 */
package app.nl.galralix.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.extension.isAtTop
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SDOnItemTouchListener(
    val bottomSheetBehavior: BottomSheetBehavior<*>?
) : RecyclerView.OnItemTouchListener {

    var currentEvent : Int? = null
    var previousEvent : Int? = null

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        currentEvent = event.action

        // On the first event, previous equals current, so the pair checks never compare against
        // null.
        if (previousEvent == null) previousEvent = currentEvent
        //Check if drawer should collapse
        if (drawerShouldCollapse(recyclerView)) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // Every return path stores the current action as previous first, so the next event
            // sees the right pair.
            previousEvent = currentEvent
            return false
        }
        //Check if list is at top and drawer is expanded --> keep parent from intercepting touch
        if (recyclerView.isAtTop() && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            previousEvent = currentEvent
            // Keeps the bottom sheet parent from taking this gesture, so the list handles it while
            // the sheet stays expanded.
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
        //Check if list is at top, finger is moving and drawer is being dragged --> intercept touch
        if (recyclerView.isAtTop()
            && currentEvent != null && currentEvent == MotionEvent.ACTION_MOVE
            && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_DRAGGING)
        {
            previousEvent = currentEvent
            // Lets the parent intercept again and returns true, claiming the move; later events
            // then go to the empty onTouchEvent.
            recyclerView.parent.requestDisallowInterceptTouchEvent(false)
            return true
        }
        previousEvent = currentEvent
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    private fun drawerShouldCollapse(recyclerView: RecyclerView): Boolean {

        // First case: the finger lifts right after a move, while the list is at the top, still in
        // the dragging scroll state, and the sheet is expanded.
        if (recyclerView.isAtTop()
        && currentEvent != null && currentEvent == MotionEvent.ACTION_UP
        && previousEvent != null && previousEvent == MotionEvent.ACTION_MOVE
        && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            return true
        }

        // Second case: a cancel right after a down while at the top and dragging; unlike the first
        // case, the sheet's state is not checked.
        if (recyclerView.isAtTop()
            && currentEvent != null && currentEvent == MotionEvent.ACTION_CANCEL
            && previousEvent != null && previousEvent == MotionEvent.ACTION_DOWN
            && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            return true
        }
        return false
    }

}
