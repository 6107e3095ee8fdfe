/*
 * Draws a label with an optional icon placed inline before the text. It reserves a placeholder in
 * an annotated string and renders the icon composable inside it. When iconView is given, one
 * inline-content entry keyed "icons" sizes the placeholder from the width and height parameters,
 * and the builder inserts that same key ahead of the label. getLabelStyle picks the font weight
 * from the selection flag, and the preview shows both states.
 */
package nl.galralix.sdelements.component.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.extension.buildAnnotatedString
import nl.galralix.extension.toTextUnit
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDAnnotatedText
import nl.galralix.typography.SDTextStyle

@Composable
fun IconGroupWithText(
    label: String,
    isSelected: Boolean,
    iconViewWidth: Dp = 0.dp,
    iconViewHeight: Dp = 0.dp,
    iconView: (@Composable BoxScope.() -> Unit)? = null
) {

    // Without an icon the map stays empty and no placeholder is added to the text, so the label
    // starts at the left edge.
    val inlineContent = when (iconView) {
        null -> emptyMap()
        else -> {
            // A non-zero icon width gets extra spacing between the icon and the label
            val infographicViewWidth = when (iconViewWidth) {
                // A zero width stays zero so no gap is added; otherwise, for example, 24.dp
                // becomes 24.dp plus SDSpacing.spacing1.
                0.dp -> iconViewWidth
                else -> iconViewWidth + SDSpacing.spacing1
            }
            // The "icons" key must equal the id passed to appendInlineContent below, or the icon
            // is not drawn in the placeholder.
            mapOf(
                "icons" to
                    InlineTextContent(
                        placeholder = Placeholder(
                            width = infographicViewWidth.toTextUnit(),
                            height = iconViewHeight.toTextUnit(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        // Anchoring at TopStart keeps the icon on the left of the placeholder, so
                        // the added spacing falls between the icon and the label.
                        Box(
                            contentAlignment = Alignment.TopStart,
                        ) {
                            iconView()
                        }
                    }
            )
        }
    }

    val content = AnnotatedString.Builder().apply {
        // The placeholder id is appended only when an icon exists, and "[icons]" is the alternate
        // text for that slot.
        when (iconView) {
            null -> {}
            else -> appendInlineContent("icons", "[icons]")
        }
        // The label is appended after the placeholder, so the icon always comes first in reading
        // order.
        append(label.buildAnnotatedString())
    }.toAnnotatedString()

    // The same map is passed here so the text can resolve the "icons" id it contains.
    SDAnnotatedText(
        text = content,
        style = getLabelStyle(isSelected),
        inlineContent = inlineContent
    )
}

/**
 * Selected labels use weight W500 and unselected ones W400; the color is primaryText in both
 * cases.
 */
fun getLabelStyle(isSelected: Boolean): SDTextStyle =
    SDTextStyle.body.modify(
        fontWeight = when {
            isSelected -> FontWeight.W500
            else -> FontWeight.W400
        },
        color = SDColor.primaryText
    )

/**
 * Shows two rows with 24.dp icons that differ only in the selection flag and the icon drawn.
 */
@Preview(showBackground = true)
@Composable
fun IconGroupWithTextPreview() {
    MaterialTheme {
        Column(verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing1)) {
            Text(text = "Not Selected")
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconGroupWithText(
                    iconViewHeight = 24.dp,
                    iconViewWidth = 24.dp,
                    label = "Solo Zoekopdracht",
                    isSelected = false,
                    iconView = {
                        IconView(
                            iconType = IconType.MaterialIcon(
                                icon = Icons.Default.Close,
                                size = 24
                            )
                        )
                    }
                )
            }

            Text(text = "Selected")
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconGroupWithText(
                    iconViewHeight = 24.dp,
                    iconViewWidth = 24.dp,
                    label = "Solo Zoekopdracht",
                    isSelected = true,
                    iconView = {
                        IconView(
                            iconType = IconType.MaterialIcon(
                                icon = Icons.Default.Home,
                                size = 24
                            )
                        )
                    }
                )
            }
        }
    }
}
