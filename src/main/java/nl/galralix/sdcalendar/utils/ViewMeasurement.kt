package nl.galralix.sdcalendar.utils

import android.content.Context
import android.content.res.TypedArray

object ViewMeasurement {
    /**
     * Calculate the height of the status bar.
     * @param context from the view where its called from
     * @return StatusBar height
     */
    fun calculateStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val resourceId: Int = context.applicationContext.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        // A resource id of 0 means the dimen was not found, so the height stays 0.
        if (resourceId > 0) statusBarHeight =
            context.applicationContext.resources.getDimensionPixelSize(
                resourceId
            )
        return statusBarHeight
    }

    /**
     * Get height of toolbar.
     * @param context from the view where its called from
     * @return Toolbar height
     */
    private fun getToolBarHeight(context: Context): Int {
        val styledAttributes: TypedArray =
            context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // Falls back to -1 when the theme does not define actionBarSize, which lowers the combined
        // height by one pixel.
        val toolBarHeight: Int =
            styledAttributes.getDimensionPixelSize(0, -1)
        // Recycled only after the value has been read.
        styledAttributes.recycle()
        return toolBarHeight
    }

    /**
     * Calculate the combined height of both the statusbar and toolbar.
     * @param context from the view where its called from
     * @return StatusBar height + Toolbar height
     */
    fun calculateStatusBarToolbarHeight(context: Context): Int {
        return calculateStatusBarHeight(context) + getToolBarHeight(context)
    }
}
