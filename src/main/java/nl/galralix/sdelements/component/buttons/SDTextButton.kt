/*
 * Draws a Material text button whose label can have an icon before and after it, with the label
 * and both icons tinted by the same color. A preview at the end renders it with only a label.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.extension.conditional
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun SDTextButton(
    label: String,
    leadingIconImageVector: ImageVector? = null,
    trailingIconImageVector: ImageVector? = null,
    color: Color = SDColor.brand,
    onClick: (() -> Unit)? = null,
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = SDSpacing.spacing2, vertical = 12.dp),
) {
    // TextButton needs a non-null handler, so the nullable onClick is wrapped: the button stays
    // clickable, and a tap does nothing when no handler is given.
    TextButton(
        onClick = { onClick?.invoke() },
        shape = RoundedCornerShapes.medium,
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        leadingIconImageVector?.let {
            SDIcon(imageVector = it, color = color)
        }
        // The label's height is fixed to SDSpacing.spacing3 through conditional only when a
        // trailing icon is passed; otherwise no height is set on it.
        SDText(
            label,
            SDTextStyle.body.modify(fontWeight = FontWeight.W500, color = color, textAlign = textAlign),
            Modifier
            .conditional(trailingIconImageVector != null) { height(SDSpacing.spacing3) }
        )
        trailingIconImageVector?.let {
            // Only the trailing icon gets start padding, so the label and trailing icon are spaced
            // apart while the leading icon has no padding.
            SDIcon(imageVector = it, modifier = Modifier.padding(start = SDSpacing.spacing1), color = color)
        }
    }
}

@Preview(showBackground = true, heightDp = 300)
@Composable
fun SDTextButtonPreview() {
    MaterialTheme {
        Column {
            SDTextButton(label = "Text button")
        }
    }
}
