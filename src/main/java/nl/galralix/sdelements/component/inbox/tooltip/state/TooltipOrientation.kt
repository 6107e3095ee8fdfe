/*
 * Each orientation gives the horizontal alignment of a tooltip's bubble and lip, and the lip's
 * horizontal padding. CENTER keeps the 0.dp default.
 */
package nl.galralix.sdelements.component.inbox.tooltip.state

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.galralix.spacing.SDSpacing

enum class TooltipOrientation(val alignment: Alignment.Horizontal, val horizontalPadding: Dp = 0.dp) {
    LEFT(Alignment.Start, SDSpacing.spacing1),
    RIGHT(Alignment.End, SDSpacing.spacing1),
    CENTER(Alignment.CenterHorizontally),
}
