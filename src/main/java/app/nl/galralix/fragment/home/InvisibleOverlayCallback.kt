/*
 * A no-argument callback that calls the invisible extension on the given overlay whenever invoked.
 */
package app.nl.galralix.fragment.home

import android.widget.FrameLayout

import app.nl.galralix.extension.invisible

class InvisibleOverlayCallback(private val overlay: FrameLayout) : () -> Unit {
    override fun invoke() {
        overlay.invisible()
    }
}
