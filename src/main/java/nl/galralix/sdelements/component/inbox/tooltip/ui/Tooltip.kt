/*
 * Draws a tooltip as a rounded, shadowed bubble holding an optional icon and optional text,
 * stacked above a small triangular lip in the same background colour. The Column applies
 * orientation.alignment to both children, so bubble and lip line up at the start, centre or end of
 * the column. orientation.horizontalPadding widens the lip's box. A preview and an internal
 * gallery composable show the icon, text, orientation and fixed-width combinations.
 */
package nl.galralix.sdelements.component.inbox.tooltip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.sdelements.component.inbox.tooltip.state.TooltipOrientation
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.shapes.Triangle
import nl.galralix.sizing.SDElevation
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * If icon and text are both null, the bubble still draws as an empty padded box. The caller's
 * modifier reaches only the outer Column, so a width set there sizes the space that bubble and lip
 * are aligned within.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    text: String? = null,
    iconColor: Color = SDColor.white,
    textColor: Color = SDColor.white,
    backgroundColor: Color = SDColor.brand,
    orientation: TooltipOrientation = TooltipOrientation.CENTER,
) {
    // The lip box is padded by horizontalPadding on both sides before its spacing1 square is
    // drawn. LEFT and RIGHT make it spacing1 + 2 × spacing1 wide, and CENTER makes it just
    // spacing1 wide.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = orientation.alignment
    ) {
        // Shadow comes before background and uses the same shape, so the shadow outline follows
        // the rounded corners of the filled bubble.
        Box(
            modifier = Modifier
                .shadow(SDElevation.level4, RoundedCornerShapes.small)
                .background(backgroundColor, RoundedCornerShapes.small),
            contentAlignment = Alignment.Center
        ) {
            // Spacing1 padding keeps the icon and text clear of the bubble's edge.
            Row(
                modifier = Modifier.padding(SDSpacing.spacing1),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The icon is composed only when one is given. Its last argument tells SDIcon
                // whether text is present.
                icon?.let {
                    SDIcon(
                        it,
                        iconColor,
                        SDSpacing.spacing2,
                        text != null
                    )
                }

                // Text is drawn in the title style, recoloured with textColor.
                text?.let {
                    SDText(
                        text = it,
                        style = SDTextStyle.title.modify(
                            color = textColor
                        )
                    )
                }
            }
        }

        // Triangular lip below the bubble, positioned by the orientation's padding
        Box(
            modifier = Modifier
                .clip(Triangle.BottomCenter)
                .padding(horizontal = orientation.horizontalPadding, vertical = 0.dp)
                .shadow(SDElevation.level4, shape = Triangle.BottomCenter, clip = true)
                .background(backgroundColor)
                .height(SDSpacing.spacing1)
                .width(SDSpacing.spacing1)
        )
    }
}

/**
 * Shows an Info icon with text, the default centre lip and brand colours, inside MaterialTheme.
 */
@Preview(showBackground = true)
@Composable
fun TooltipPreview() {
    MaterialTheme {
        Tooltip(icon = Icons.Default.Info, text = "Info")
    }
}

/**
 * A gallery of tooltip variants on a white, padded background, held as an internal composable
 * lambda.
 */
internal val tooltips = @Composable {
    // Spacer(Modifier.padding(gap)) pads all four sides, so each spacer takes 2 × 2 = 4 dp in both
    // width and height.
    val gap = 2.dp
    val textGap = 2.dp
    // Passed as Modifier.width, this fixes the outer Column at 125 dp, so RIGHT pushes the bubble
    // and lip to that column's end.
    val maxWidth = 125.dp
    Column(
        modifier = Modifier
            .background(SDColor.white)
            .padding(SDSpacing.spacing1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The first row holds short tooltips: icon with text, text only, and icon only under
            // each orientation.
            Tooltip(text = "1", icon = Icons.Filled.Email)
            Spacer(modifier = Modifier.padding(gap))
            Tooltip(text = "1", orientation = TooltipOrientation.LEFT)
            Spacer(modifier = Modifier.padding(gap))
            Tooltip(icon = Icons.Filled.Email, orientation = TooltipOrientation.LEFT)
            Spacer(modifier = Modifier.padding(gap))
            Tooltip(icon = Icons.Filled.Email, orientation = TooltipOrientation.CENTER)
            Spacer(modifier = Modifier.padding(gap))
            Tooltip(icon = Icons.Filled.Email, orientation = TooltipOrientation.RIGHT)
            Spacer(modifier = Modifier.padding(gap))
        }
        Spacer(modifier = Modifier.padding(textGap))
        // Long texts, one per orientation, are stacked in the column.
        Tooltip(text = "Testing long text no icon left lip", orientation = TooltipOrientation.LEFT)
        Spacer(modifier = Modifier.padding(textGap))
        Tooltip(icon = Icons.Filled.Email, text = "Testing long text icon left lip", orientation = TooltipOrientation.LEFT)
        Spacer(modifier = Modifier.padding(textGap))
        Tooltip(text = "Testing long text no icon center lip", orientation = TooltipOrientation.CENTER)
        Spacer(modifier = Modifier.padding(textGap))
        Tooltip(text = "Testing long text no icon right lip", orientation = TooltipOrientation.RIGHT)
        Spacer(modifier = Modifier.padding(textGap))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Tooltip(modifier = Modifier.width(maxWidth), text = "Testing long text no icon max width", orientation = TooltipOrientation.RIGHT)
            Spacer(modifier = Modifier.padding(textGap))
            Tooltip(modifier = Modifier.width(maxWidth), text = "Testing long text max width", icon = Icons.Filled.Email, orientation = TooltipOrientation.RIGHT)
            Spacer(modifier = Modifier.padding(textGap))
        }
    }
}
