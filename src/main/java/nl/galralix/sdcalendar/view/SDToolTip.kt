/*
 * Builds and shows a tooltip popup anchored to one view, with a caption made from check-in,
 * check-out and description text. Call setContent before show: show dismisses any tooltip already
 * on screen, builds a new one from the caption, then shows it with the gravity chosen for the
 * view's position.
 */
package nl.galralix.sdcalendar.view

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.view.View
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import nl.galralix.sdcalendar.R
import nl.galralix.sdcalendar.extensions.createToolTipString
import nl.galralix.sdcalendar.models.SDCalendarSettings
import nl.galralix.sdcalendar.utils.ViewMeasurement

class SDToolTip(val context: Context, val view: View) {

    var toolTipCaption: Spannable? = null
    var tooltip: Tooltip? = null
    /**
     * Caption styling reads these settings when setContent runs, so changes made afterwards don't
     * affect an existing caption.
     */
    var settings = SDCalendarSettings()

    fun setContent(checkIn: String, checkOut: String, description: String): SDToolTip {
        this.toolTipCaption =
            createToolTipString(checkIn, checkOut, description, settings = settings)
        return this
    }

    private fun create() {
        val caption = this.toolTipCaption
        this.tooltip = when {
            // Without a caption no tooltip is built, and show displays nothing.
            caption == null -> null
            else -> Tooltip.Builder(context)
                .text(caption)
                .anchor(view, 0, determineYOffset(), true)
                .overlay(false)
                .arrow(true)
                .closePolicy(
                    ClosePolicy.Builder()
                        .inside(true)
                        .build()
                )
                .styleId(R.style.SDToolTip_ToolTipAltStyle)
                .create()
        }
    }

    fun dismiss() {
        tooltip?.dismiss()
    }

    fun show(): SDToolTip {
        // Dismisses the old popup before its reference is replaced.
        this.dismiss()
        this.create()
        view.post {
            tooltip?.show(view, getGravity(), false)
        }
        return this
    }

    /**
     * If APIVersion = Android 11 -> Offset -StatusBarHeight
     */
    private fun determineYOffset(): Int {
        return when (Build.VERSION.SDK_INT) {
            // On API 30 only, the anchor moves up by the status bar height; every other version
            // uses 0.
            Build.VERSION_CODES.R -> -ViewMeasurement.calculateStatusBarHeight(context)
            else -> 0
        }
    }

    private fun getGravity(): Tooltip.Gravity {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Example: status bar 63, toolbar 147 and view height 100 give 310; a view whose top is at
        // y=200 gets BOTTOM, while one at y=400 gets TOP.
        return if (location[1] < ViewMeasurement.calculateStatusBarToolbarHeight(context) + view.measuredHeight) {
            Tooltip.Gravity.BOTTOM
        } else {
            Tooltip.Gravity.TOP
        }
    }

}
