/*
 * Draws a Material button with an optional leading icon and a label, using the design-system
 * colours, spacing and text styles. The icon and the label both use contentColor, so they match
 * the button's content colour. The button stays enabled when onClick is null, and clicks then do
 * nothing.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.sizing.SDElevation
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun SDFilledButton(
    label: String,
    imageVector: ImageVector? = null,
    backgroundColor: Color = SDColor.brand,
    contentColor: Color = SDColor.white,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    onClick: (() -> Unit)? = null
) {
    val shape = RoundedCornerShapes.medium
    val paddingValues = PaddingValues(
        horizontal = SDSpacing.spacing2,
        vertical = 12.dp
    )
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
    // Only the resting elevation is set, to level0; the other elevation states keep the
    // ButtonDefaults values.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = SDElevation.level0
    )

    // The modifier clips to corners of radius SDSpacing.spacing1, while the Button's own shape is
    // RoundedCornerShapes.medium, so drawing is bounded by both.
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier.clip(RoundedCornerShape(SDSpacing.spacing1)),
        content = {
            imageVector?.let {
                // Button content runs in a RowScope, so the icon, when present, comes before the
                // label, which is centred vertically.
                SDIcon(
                    imageVector = it,
                    color = contentColor,
                )
            }

            SDText(
                text = label,
                style = SDTextStyle.body.modify(
                    fontWeight = FontWeight.W500,
                    color = contentColor,
                    textAlign = textAlign,
                ),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        },
        shape = shape,
        elevation = elevation,
        colors = colors,
        contentPadding = paddingValues
    )
}
