/*
 * Holds the shared default shadow size of 4 dp.
 */
package nl.galralix.sdelements.foundation.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SDShadowSize {
    val default: Dp = 4.dp
}
