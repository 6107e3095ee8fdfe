/*
 * Fixed border widths: one dp for a resting border, two dp when focussed.
 */
package nl.galralix.sdelements.foundation.border

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Border widths
 */
@Stable
object SDBorder {

    val default: Dp = 1.dp

    val focussed: Dp = 2.dp

}
