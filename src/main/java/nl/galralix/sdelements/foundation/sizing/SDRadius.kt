/*
 * Corner radius constants in dp, increasing from small to large.
 */
package nl.galralix.sdelements.foundation.sizing

import androidx.compose.ui.unit.dp

object SDRadius {
    val radiusSmall = 4.dp
    val radiusMedium = 8.dp
    val radiusLarge = 16.dp
}
