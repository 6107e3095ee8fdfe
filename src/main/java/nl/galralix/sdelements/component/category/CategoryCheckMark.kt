/*
 * Draws a small round selection marker for a category. When selected, it is a circle filled with
 * the given color, holding a white check icon. Otherwise it is an empty white circle with a grey
 * border. The caller's modifier comes first and is clipped to a circle, and the size, border and
 * background for the current state are chained on after it.
 */
package nl.galralix.sdelements.component.category

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.spacing.SDSpacing

@Composable
fun CategoryCheckMark(
    modifier: Modifier = Modifier,
    color: Color,
    isSelected: Boolean = false,

) {
    // Clipping comes before then(), so the background is drawn round. The unselected border uses a
    // rounded-corner shape, but any part of it outside the circle clip is cut off.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .then(
                if(isSelected) {
                    // The selected state sets only the size and fill color, with no border.
                    Modifier.requiredSize(SDSpacing.spacing2)
                        .background(color)
                } else {
                    Modifier
                        .requiredSize(SDSpacing.spacing2)
                        .border(SDBorder.default, SDColor.grey, RoundedCornerShapes.medium)
                        .background(SDColor.white)
                }
            ),
        contentAlignment = Alignment.TopStart
    )
    {
        // The check icon is drawn only when selected. It is the same size as the box and centered,
        // which overrides the box's TopStart alignment.
        if(isSelected) {
            SDIcon(
                imageVector = Icons.Filled.Check,
                color = SDColor.white,
                modifier = Modifier
                    .align(Alignment.Center)
                    .requiredSize(SDSpacing.spacing2)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CategoryCheckMarkPreview() {
    MaterialTheme {
    }
}
