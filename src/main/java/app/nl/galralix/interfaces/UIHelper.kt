/*
 * Gives implementers the status bar height, the ViewMeasurement object and lookups for colors,
 * drawables and fonts, all resolved against the application context rather than an activity. It
 * also works out how many columns fit on screen, using the activity only to read the display
 * width.
 */
package app.nl.galralix.interfaces

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.nl.galralix.Application
import app.nl.galralix.modules.view.ViewMeasurement

interface UIHelper : GlobalContext {

    val statusBarHeight: Int
        get() = ViewMeasurement.statusBarHeight

    val viewMeasurement: ViewMeasurement
        get() = ViewMeasurement

    fun getAppColor(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(applicationGlobalContext.resources, id, null)
    }

    fun getAppDrawable(@DrawableRes id: Int): Drawable? {
        return ResourcesCompat.getDrawable(applicationGlobalContext.resources, id, null)
    }

    fun getAppFont(@FontRes id: Int): Typeface? {
        return ResourcesCompat.getFont(applicationGlobalContext, id)
    }

    @SuppressLint("NewApi")
    // Phones get one column; tablets one per 340dp of width, at least two
    fun calculateColumns(activity: Activity): Int {
        if (!Application.isTablet()) {
            return 1
        }

        val displayMetrics = applicationGlobalContext.resources.displayMetrics
        // Converts 340dp to pixels; for example, density 2.0 gives 680 pixels, and a 1600-pixel
        // width gives 1600 / 680 = 2.35, which truncates to 2 columns.
        val minimumRowWidth = 340 * displayMetrics.density
        // The width is read from the activity's default display in pixels, so it can be compared
        // directly with the pixel row width.
        val width = activity.windowManager.defaultDisplay.width
        val columns = (width / minimumRowWidth).toInt()

        // On tablets the result is never below two; for example, a 1000-pixel width at density 2.0
        // yields 1, which is raised to 2.
        return if (columns < 2) 2 else columns
    }
}
