// Stand-in for Accompanist Placeholder (com.google.accompanist.placeholder, not served by the registry): while
// visible, the element is drawn as its shape filled with the plain colour instead of its content.
package com.google.accompanist.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null,
): Modifier = if (!visible) this else drawWithContent {
    drawOutline(shape.createOutline(size, layoutDirection, this), color)
}
