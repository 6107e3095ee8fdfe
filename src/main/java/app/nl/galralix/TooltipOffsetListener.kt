/*
 * Runs as the tooltip's size-change callback and shifts its container view by a start margin, so
 * the tooltip is centred over a menu item.
 */
package app.nl.galralix

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntSize

class TooltipOffsetListener(
    private val menuItemPositionX: Int,
    private val extraMarginStart: Int,
    private val menuItemWidth: Int,
    private val composeContainer: ComposeView
) : (IntSize) -> Unit {

    override fun invoke(tooltipSize: IntSize) {
        // For example, position 300, extra margin 16, item width 120 and tooltip width 80 give 300
        // + 16 + 20 = 336. A tooltip wider than the item gives a smaller margin.
        val marginStart = menuItemPositionX + extraMarginStart + (menuItemWidth - tooltipSize.width) / 2
        val params = composeContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = marginStart
        // Reassigning layoutParams makes the view request a new layout, so the new margin takes
        // effect.
        composeContainer.layoutParams = params
    }
}
