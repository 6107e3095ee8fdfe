/*
 * Draws a clickable row with a small rounded outline, a filter icon, a text label and, when a
 * badge label is given, a badge after the label. The whole row is the tap target and calls
 * onClick.
 */
package app.nl.galralix.features.planning.compose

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
import app.nl.galralix.R
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor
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
    // The modifier order matters: clipping comes before clickable so the press ripple stays inside
    // the rounded shape, and padding comes after clickable so the padded area also responds to
    // taps.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .border(BorderStroke(SDBorder.default, SDColor.buttonBorderColor), MaterialTheme.shapes.small)
            .clickable { onClick() }
            .padding(SDSpacing.spacing1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SDIcon(
            drawableResourceId = R.drawable.ic_filters,
            color = SDColor.iconBadgeButtonIconActive,
            size = SDSize.iconSmall
        )

        SDText(text = label, style = SDTextStyle.iconBadgeButtonLabel)

        // The badge appears for any non-null badgeLabel, so an empty string still draws an empty
        // badge. Pass null to hide it.
        if (badgeLabel !== null) {
            SDBadge(modifier = Modifier.padding(start = SDSpacing.spacing1), label = badgeLabel)
        }
    }
}
