/*
 * Fixed dp dimensions for two icon sizes and one image height.
 */
package nl.galralix.sdelements.foundation.sizing

import androidx.compose.ui.unit.dp

object SDSize {
    val icon = 24.dp
    val iconLarge = 48.dp
    val tabletImageHeight = 320.dp
}
