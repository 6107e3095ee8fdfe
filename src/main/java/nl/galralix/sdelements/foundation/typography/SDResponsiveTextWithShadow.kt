/*
 * Draws a text with a drop shadow and shrinks it until it fits. Two stacked Text copies share
 * remembered font size and line height state. Each layout callback checks whether the last line is
 * ellipsized and, if so, scales both values down, which triggers recomposition and a new layout.
 * This repeats until the text fits or the next step would not stay above the title size.
 */
package nl.galralix.sdelements.foundation.typography

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.typography.SDFontSize
import nl.galralix.typography.SDTextStyle

/**
 * Factor applied per shrink step, e.g. 20sp becomes 18sp, then 16.2sp.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

@Composable
fun SDResponsiveTextWithShadow(
    text: String,
    style: SDTextStyle,
    modifier: Modifier = Modifier
) {
    // remember has no key, so later changes to style or text keep any size already reduced rather
    // than resetting to style.fontSize.
    var textSize by remember { mutableStateOf(style.fontSize) }
    var lineHeight by remember { mutableStateOf(style.lineHeight) }

    // Box stacks children in order, so the shadow copy is drawn first and lies under the colored
    // copy.
    Box {
        // Shadow copy: black, half transparent and shifted 1dp right and down; it receives the
        // same modifier as the main copy.
        Text(
            text = text,
            modifier = modifier
                .offset(1.dp, 1.dp)
                .alpha(0.5f),
            color = SDColor.black,
            fontSize = textSize,
            fontWeight = style.fontWeight,
            fontFamily = style.fontFamily,
            textAlign = style.textAlign,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = style.maxLines,
            onTextLayout = { textLayoutResult ->
                scaleText(
                    textSize,
                    lineHeight,
                    textLayoutResult,
                    { textSize = it },
                    { lineHeight = it }
                )
            }
        )
        Text(
            text = text,
            modifier = modifier,
            color = style.color,
            fontSize = textSize,
            fontWeight = style.fontWeight,
            fontFamily = style.fontFamily,
            textAlign = style.textAlign,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = style.maxLines,
            onTextLayout = { textLayoutResult ->
                scaleText(
                    textSize,
                    lineHeight,
                    textLayoutResult,
                    { textSize = it },
                    { lineHeight = it }
                )
            }
        )
    }
}

// Shrinks text size and line height while the last line is ellipsized,
// as long as the reduced size stays above the title size.
private fun scaleText(
    textSize: TextUnit,
    lineHeight: TextUnit,
    textLayoutResult: TextLayoutResult,
    updateTextSize: (TextUnit) -> Unit,
    updateLineHeight: (TextUnit) -> Unit,
) {
    // Only the last line is checked, since with maxLines the ellipsis can appear only there.
    val lineEllipsized = textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)

    // The step is skipped when the reduced size would not exceed the title size, so the text never
    // shrinks to or below it.
    if (lineEllipsized && textSize * TEXT_SCALE_REDUCTION_INTERVAL > SDFontSize.title) {
        val newTextSize = textSize * TEXT_SCALE_REDUCTION_INTERVAL
        updateTextSize(newTextSize)
        // Line height shrinks by the same factor, keeping its ratio to the font size.
        val newLineHeight = lineHeight * TEXT_SCALE_REDUCTION_INTERVAL
        updateLineHeight(newLineHeight)
    }
}
