/*
 * Converts a Dp to pixels with the composition's density. Inside with, toPx resolves to the
 * Density member rather than this function.
 */
package nl.galralix.sdelements.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.toPx(): Float {
    val localDensity = LocalDensity.current
    with(localDensity) {
        return toPx()
    }
}
