package nl.galralix.shapes

import androidx.compose.ui.unit.dp

/**
 * Corner radii in dp; RoundedCornerShapes rounds all four corners by these.
 */
object SDRadius {
    val radiusSmall = 4.dp
    val radiusMedium = 8.dp
    val radiusLarge = 16.dp
}
