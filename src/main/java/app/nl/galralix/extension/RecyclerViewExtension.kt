/*
 * Offers RecyclerView helpers for scroll position, width, decorations, touch listeners and a
 * one-shot layout callback. All except runWhenReady take a nullable receiver. On null they do
 * nothing or return a fallback such as false or NO_POSITION.
 */
package app.nl.galralix.extension

import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.listener.OnItemTouchListener

fun RecyclerView?.isAtTop() : Boolean{
    return if(this == null){
        false
    }else{
        // An empty list counts as being at the top. Otherwise the first laid-out child must sit at
        // top 0, so being scrolled even 1px down gives false.
        if(childCount == 0){
            true
        }else{
            getChildAt(0).top == 0
        }
    }
}

fun RecyclerView?.setLayoutParamsWith(layoutParam : Int){
    if(this != null){
        val layoutParams = this.layoutParams
        // Only the width changes, and reassigning layoutParams makes the view lay out again.
        layoutParams.width = layoutParam
        this.layoutParams = layoutParams
    }
}

fun RecyclerView?.getCurrentPosition() : Int{
    // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, yield a position.
    // Any other manager gives NO_POSITION.
    return (this?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
}

fun RecyclerView?.removeItemDecoration(){
    if(this != null) {
        // Only the decoration at index 0 is removed, so a call with three decorations leaves two.
        if(itemDecorationCount > 0){
            removeItemDecorationAt(0)
        }
    }
}

fun RecyclerView?.addOnItemTouchListener(listener: OnItemTouchListener?){
    // The wrapper forwards each event to the listener but always returns false from interception.
    // RecyclerView therefore never routes a gesture to onTouchEvent through it, and scrolling
    // still works. Each call adds another wrapper.
    this?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean {
            listener?.onInterceptTouchEvent(rv, e)
            return false
        }

        override fun onTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ) {
            listener?.onTouchEvent(rv, e)
        }

        override fun onRequestDisallowInterceptTouchEvent(
            disallowIntercept: Boolean
        ) {
            listener?.onRequestDisallowInterceptTouchEvent(disallowIntercept)
        }
    })
}

fun RecyclerView?.disableTouchInterceptor(){
    // Registers a listener that never intercepts. Each call adds another one.
    this?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean {
            return false
        }

        override fun onTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ) { }

        override fun onRequestDisallowInterceptTouchEvent(
            disallowIntercept: Boolean
        ) { }
    })
}

/**
 * Runs action on the next global layout pass, then removes itself so it fires once. If no layout
 * happens, action never runs.
 */
fun RecyclerView.runWhenReady(action: () -> Unit) {
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            // Remove the listener after it has been called
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}
