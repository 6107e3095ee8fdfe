/*
 * Draws a text label on a filled background with rounded corners, for tagging a category. The
 * badge and label colors can be overridden and default to red and white.
 */
package nl.galralix.sdelements.component.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.color.SDColor
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun CategoryBadge(
    modifier: Modifier = Modifier,
    label: String,
    badgeColor: Color = SDColor.red,
    labelColor: Color = SDColor.white,
) {
    // Modifier order matters here: the caller's modifier comes first, and the padding comes after
    // the background. This keeps the horizontal padding inside the colored area, so the color
    // extends past the text on both sides.
    Box(
        modifier = modifier
            .background(badgeColor, shape = RoundedCornerShapes.large)
            .padding(horizontal = SDSpacing.spacingHalf),
    ) {
        // The label color is passed through to the shared category badge text style.
        SDText(label, style = SDTextStyle.categoryBadge.modify(color = labelColor))
    }
}

/**
 * Previews
 */

@Preview
@Composable
private fun CategoryBadgePreview() {
    MaterialTheme {
        Column {
        }
    }
}
