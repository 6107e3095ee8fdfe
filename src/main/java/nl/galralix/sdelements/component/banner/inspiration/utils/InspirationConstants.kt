/*
 * Shared constants for the inspiration banner: two plain Int values and three Compose dp sizes,
 * read through the companion object.
 */
package nl.galralix.sdelements.component.banner.inspiration.utils

import androidx.compose.ui.unit.dp

class InspirationConstants {
    companion object {
        val MAX_LINES = 5
        val LINEHEIGHT_INTERVAL_IN_PIXEL = 16
        val MOBILE_WIDTH = 450.dp
        val BANNER_CARD_HEIGHT = 240.dp
        val MOBILE_SMALL_SCREEN = 360.dp
    }
}
