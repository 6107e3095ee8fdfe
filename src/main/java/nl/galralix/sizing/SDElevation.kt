/*
 * Fixed dp elevation steps, from level0 at 0dp to level5 at 12dp.
 */
package nl.galralix.sizing

import androidx.compose.ui.unit.dp

object SDElevation {
    val level0 = 0.dp
    val level1 = 1.dp
    val level2 = 3.dp
    val level3 = 6.dp
    val level4 = 8.dp
    val level5 = 12.dp
}
