/*
 * Copies a TextStyle with a Typography's size, weight, family and line height, or with a new
 * color, and keeps its other fields.
 */
package nl.galralix.extension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import nl.galralix.typography.Typography

fun TextStyle.applyTypography(typography: Typography) = copy(
    fontSize = typography.fontSize,
    fontWeight = typography.weight,
    fontFamily = typography.fontFamily.fontFamily,
    lineHeight = typography.lineHeight
)

fun TextStyle.applyColor(color: Color) = copy(
    color = color
)
