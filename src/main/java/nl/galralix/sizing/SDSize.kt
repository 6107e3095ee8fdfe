/*
 * Fixed dp sizes for icons, from 12dp to 48dp, plus one tablet image height.
 */
package nl.galralix.sizing

import androidx.compose.ui.unit.dp

object SDSize {
    val iconExtraSmall = 12.dp
    val iconSmall = 16.dp
    val iconMedium = 20.dp
    val icon = 24.dp
    val iconLarge = 48.dp

    val tabletImageHeight = 320.dp
}
