package nl.galralix.shapes

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Shapes that round all four corners by the matching SDRadius.
 */
object RoundedCornerShapes {
    val small = RoundedCornerShape(SDRadius.radiusSmall)
    val medium = RoundedCornerShape(SDRadius.radiusMedium)
    val large = RoundedCornerShape(SDRadius.radiusLarge)
}
