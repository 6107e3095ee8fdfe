/*
 * Lazily loads the fast header slide-up and slide-down animations from the application context
 * that GlobalContext supplies, and hands the same instances to every caller.
 */
package app.nl.galralix.modules

import android.view.animation.AnimationUtils
import app.nl.galralix.R
import app.nl.galralix.interfaces.GlobalContext
import kotlin.LazyThreadSafetyMode

@Suppress("unused")
object Animation: GlobalContext {
    /**
     * With PUBLICATION, concurrent first reads may each run the loader, but only the first
     * finished result is kept.
     */
    val slideUp: android.view.animation.Animation by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AnimationUtils.loadAnimation(applicationGlobalContext, R.anim.topheader_slide_up_fast)
    }

    val slideDown: android.view.animation.Animation by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AnimationUtils.loadAnimation(applicationGlobalContext, R.anim.topheader_slide_down_fast)
    }
}
