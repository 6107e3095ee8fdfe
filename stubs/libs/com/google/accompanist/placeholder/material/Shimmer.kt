// Stand-in for Accompanist Placeholder Material (not served by the registry): the shimmer highlight; the stand-in
// placeholder does not animate it.
package com.google.accompanist.placeholder.material

import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight

fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color = Color.White.copy(alpha = 0.75f),
): PlaceholderHighlight = Shimmer(highlightColor)

private data class Shimmer(override val highlightColor: Color) : PlaceholderHighlight
