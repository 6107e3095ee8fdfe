package app.nl.galralix.listener

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch callbacks of a list, handed on by RecyclerView.addOnItemTouchListener; the wrapper never
 * intercepts, so nothing here returns a value.
 */
interface OnItemTouchListener {
    fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent)
    fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent)
    fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean)
}
