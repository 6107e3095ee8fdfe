/*
 * Lists two button sizes, each pairing a size in dp with a padding taken from SDSpacing.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.galralix.spacing.SDSpacing

enum class Size(val size: Dp, val padding: Dp) {
    SMALL(32.dp, SDSpacing.spacingHalf),
    DEFAULT(40.dp, SDSpacing.spacing1),
}
