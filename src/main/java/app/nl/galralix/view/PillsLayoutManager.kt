/*
 * Flexbox layout manager that lays pills out left to right, wraps them onto new rows and packs
 * each row at the start. Scrolling is off in both directions, so rows that don't fit their
 * container can't be reached by scrolling.
 */
package app.nl.galralix.view

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class PillsLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    init {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
