package app.nl.galralix.extension

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.ViewCompat

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.setVisibleOrGone(visible: Boolean) {
    if (visible) visible() else gone()
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.setBackgoundTintList(color: Int) {
    this?.backgroundTintList = ColorStateList.valueOf(color)
}

/**
 * Below SDK 29, listens to window insets and gives the view a bottom padding
 * equal to the bottom system window inset.
 */
fun View?.fullscreenWindowInset() {
    this?.let {
        // From SDK 29 onward no listener is set, so the padding is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val bottomSpacing = insets.systemWindowInsets.bottom
                // Replaces the existing bottom padding rather than adding to it.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomSpacing)
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
        }
    }
}

fun View?.increaseHitArea(dp: Int) {
    this?.let {
        val size = dp.dp
        // Throws if the view has no parent or its parent is not a View.
        val parent = (it.parent as View)
        // Extend the view's touch area on the parent by size on every side
        parent.post {
            val rect = Rect().also { rr -> it.getHitRect(rr) }

            with(rect) {
                top -= size
                left -= size
                bottom += size
                right += size
            }

            // A parent holds only one TouchDelegate, so calling this on a sibling replaces the
            // earlier one.
            parent.touchDelegate = TouchDelegate(rect, it)
        }
    }
}
