/*
 * Fixed border widths in dp; focus and progress outlines use 2 dp.
 */
package nl.galralix.border

import androidx.compose.ui.unit.dp

object SDBorder {
    val default = 1.dp
    val progressIndicator = 2.dp
    val focussed = 2.dp
}
