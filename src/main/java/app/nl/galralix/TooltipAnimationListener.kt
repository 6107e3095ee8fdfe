/*
 * Hides the tooltip's ComposeView once its animation ends and then badges the bottom navigation's
 * menu item in MainActivity, so the badge appears after the tooltip is gone. Only the end event
 * does anything, and the start, cancel and repeat events are empty.
 */
package app.nl.galralix

import android.animation.Animator
import androidx.compose.ui.platform.ComposeView
import app.nl.galralix.extension.gone

class TooltipAnimationListener(
    private val composeView: ComposeView,
    private val activity: MainActivity,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        composeView.gone()
        activity.addBadgeToBottomNavigation(R.id.action_menu)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
