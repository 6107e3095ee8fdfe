package nl.galralix.shapes

import androidx.compose.foundation.shape.GenericShape

/**
 * Triangles filling their bounds; BottomCenter points down from the full-width top edge to the
 * middle of the bottom edge, as the lip under a tooltip.
 */
object Triangle {
    val BottomCenter = GenericShape { size, _ ->
        moveTo(0f, 0f)
        lineTo(size.width, 0f)
        lineTo(size.width / 2f, size.height)
        close()
    }
}
