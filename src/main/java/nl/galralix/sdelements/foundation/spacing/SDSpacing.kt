package nl.galralix.sdelements.foundation.spacing

import androidx.compose.ui.unit.dp

/**
 * Steps are multiples of an 8dp base, e.g. spacing3 = 3 × 8 = 24dp.
 */
object SDSpacing {
    // Spacing
    val spacingHalf = 4.dp // x0.5
    val spacing1 = 8.dp // x1
    val spacing2 = 16.dp // x2
    val spacing3 = 24.dp // x3
    val spacing4 = 32.dp // x4
    val spacing5 = 40.dp // x5
    val spacing6 = 48.dp // x6
    val spacing7 = 56.dp // x7
    val spacing8 = 64.dp // x8
    val spacing9 = 72.dp // x9
}
