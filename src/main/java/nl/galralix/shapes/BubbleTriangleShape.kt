package nl.galralix.shapes

import androidx.compose.foundation.shape.GenericShape

/**
 * The tail of a chat bubble: a right-angled triangle along the bubble's square bottom corner.
 * Received sits at the start of the bubble with its right angle at the bottom end, Send at the end
 * with its right angle at the bottom start.
 */
object BubbleTriangleShape {
    val Received = GenericShape { size, _ ->
        moveTo(size.width, 0f)
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
        close()
    }

    val Send = GenericShape { size, _ ->
        moveTo(0f, 0f)
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
        close()
    }
}
