/*
 * Draws a clickable, outlined row holding a fixed filters icon, a text label and, when a badge
 * label is given, a trailing badge. The caller's modifier comes first, so its size or position
 * settings apply before the button's own clip, border, click handling and padding.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor
import nl.galralix.sdelements.R
import nl.galralix.sdelements.component.badge.SDBadge
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.sizing.SDSize
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun IconBadgeButton(
    modifier: Modifier = Modifier,
    label: String,
    badgeLabel: String? = null,
    onClick: () -> Unit
) {
    // Clip comes before clickable so the touch ripple stays inside the rounded corners, and
    // padding comes after it so the padded area also takes taps.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .border(BorderStroke(SDBorder.default, SDColor.contentBorderColor), MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(SDSpacing.spacing1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is the same on every call; only the label and badge change.
        SDIcon(
            drawableResourceId = R.drawable.ic_filters,
            color = SDColor.iconBadgeButtonIconActive,
            size = SDSize.iconSmall
        )
        SDText(
            text = label,
            style = SDTextStyle.iconBadgeButtonLabel
        )
        // Null leaves the badge out, but an empty string still draws one.
        if (badgeLabel != null) SDBadge(
            modifier = Modifier.padding(start = SDSpacing.spacing1),
            label = badgeLabel
        )
    }
}

@Preview
@Composable
fun IconBadgeButtonPreview() {
    MaterialTheme {
        // The trailing lambda is onClick, so clicking the preview does nothing.
        IconBadgeButton(label = "Filters", badgeLabel = "4") {}
    }
}
