/*
 * Wraps the Material extended floating action button in app styling: a white button with a fixed
 * elevation, whose label row shows an optional icon before brand-coloured body text. Callers pass
 * only the icon type, the label and the click handler. Two previews render it with and without an
 * icon.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.sdelements.component.icon.IconView
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun SDExtendedFloatingActionButton(
    type: IconType? = null,
    text: String,
    onClick: () -> Unit,
) {
    // All four elevation states are set to the same 5 dp, so the shadow stays the same when the
    // button is pressed, focused or hovered.
    ExtendedFloatingActionButton(
        text = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // With a null type only the text is emitted, and spacedBy adds no 8 dp gap because
                // it only spaces between children.
                if (type != null) {
                    IconView(iconType = type)
                }
                SDText(
                    text = text,
                    style = SDTextStyle.body.copy(color = SDColor.brand),
                )
            }

        },
        onClick = onClick,
        backgroundColor = SDColor.white,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 5.dp,
            pressedElevation = 5.dp,
            focusedElevation = 5.dp,
            hoveredElevation = 5.dp,
        )
    )
}

/**
 * Shows the icon path, with a Material arrow icon tinted in the brand colour.
 */
@Composable
@Preview
fun SDFloatingActionButtonPreview() {
    SDExtendedFloatingActionButton(
        type = IconType.MaterialIcon(
            icon = Icons.Default.KeyboardArrowRight,
            color = SDColor.brand
        ),
        text = "Kaart",
        onClick = {},
    )
}

/**
 * Shows the default null icon path.
 */
@Composable
@Preview
fun SDFloatingActionButtonPreviewNoIcon() {
    SDExtendedFloatingActionButton(
        text = "Kaart",
        onClick = {},
    )
}
