/*
 * Pairs each placement with an integer height, from zero for BOTTOM up to 128; getAlignment just
 * returns it.
 */
package app.nl.galralix.utils.constant

enum class Alignment(val height: Int) {
    BOTTOM(0),
    ABOVE_BOTTOM_NAVIGATION(54),
    ABOVE_FLOATING_ACTION_BUTTON(72),
    ABOVE_BOTTOM_NAVIGATION_CAPTION(96),
    ABOVE_BOTTOM_NAVIGATION_CAPTION_TWO_LINES(128);

    fun getAlignment(): Int {
        return this.height
    }
}
