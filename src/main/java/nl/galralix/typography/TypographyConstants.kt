/*
 * Holds shared layout numbers: a five-line limit, a 16-pixel line step, and dp screen and banner
 * sizes.
 */
package nl.galralix.typography

import androidx.compose.ui.unit.dp

class TypographyConstants {
    companion object {
        val MAX_LINES = 5
        val LINEHEIGHT_INTERVAL_IN_PIXEL = 16
        val MOBILE_WIDTH = 450.dp
        val BANNER_CARD_HEIGHT = 240.dp
        val MOBILE_SMALL_SCREEN = 360.dp
    }
}
