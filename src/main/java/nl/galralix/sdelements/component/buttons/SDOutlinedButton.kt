/*
 * Draws a design-system outlined button: a transparent, rounded button with a 1 dp coloured
 * border, an optional leading icon and a text label. The single content colour tints both icon and
 * label, and a faded copy of it serves as the disabled content colour. Two preview composables
 * show the same branded button bare and on a padded white box.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun SDOutlinedButtonPreview() {
    SDOutlinedButton(
        label = "Outlined Button",
        borderColor = SDColor.brand,
        contentColor = SDColor.brand,
        onClick = {},
    )
}

/**
 * Places the button on white, inset by spacing2 and pinned top-start, so its transparent fill and
 * border can be seen against a known background.
 */
@Composable
fun SDOutlinedButtonPreviewWithBackground() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(SDSpacing.spacing2),
        contentAlignment = Alignment.TopStart
    ) {
        SDOutlinedButton(
            label = "Outlined Button",
            borderColor = SDColor.brand,
            contentColor = SDColor.brand,
            onClick = {},
        )
    }
}

/**
 * A null onClick still gives a clickable button whose click does nothing; elevation is handed to
 * OutlinedButton unchanged.
 */
@Composable
fun SDOutlinedButton(
    label: String,
    imageVector: ImageVector? = null,
    borderColor: Color = SDColor.brand,
    elevation: ButtonElevation? = null,
    contentColor: Color = SDColor.brand,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    onClick: (() -> Unit)? = null,
) {
    val shape = RoundedCornerShapes.medium
    val border = BorderStroke(1.dp, borderColor)
    // Fixed 12 dp vertical padding, while the horizontal padding follows the spacing scale.
    val paddingValues = PaddingValues(
        horizontal = SDSpacing.spacing2,
        vertical = 12.dp,
    )

    // Both enabled and disabled backgrounds are transparent, so only the border outlines the
    // button; disabled content keeps the same hue at ContentAlpha.disabled alpha.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = contentColor,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = contentColor.copy(alpha = ContentAlpha.disabled)
    )
    OutlinedButton(
        modifier = modifier.background(Color.Transparent),
        onClick = { onClick?.invoke() },
        shape = shape,
        border = border,
        contentPadding = paddingValues,
        elevation = elevation,
        colors = colors,
    ) {
        // The icon comes before the label in the button's row and takes the same content colour.
        if (imageVector != null) {
            SDIcon(
                imageVector,
                contentColor,
            )
        }
        // Copies the buttonLabel style, overriding colour and alignment, and centres the text
        // vertically against the icon.
        SDText(
            label,
            SDTextStyle.buttonLabel.modify(
                color = contentColor,
                textAlign = textAlign,
            ),
            Modifier.align(Alignment.CenterVertically)
        )
    }
}
