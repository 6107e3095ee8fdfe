/*
 * Draws a Material badge with a text label, using the given background and label colors, plus a
 * design-time preview.
 */
package nl.galralix.sdelements.component.badge

import android.annotation.SuppressLint
import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.color.SDColor
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun SDBadge(
    modifier: Modifier = Modifier,
    label: String,
    @SuppressLint("ComposableParametersOrdering") badgeColor: Color = SDColor.iconBadgeButtonBadgeColor,
    @SuppressLint("ComposableParametersOrdering") labelColor: Color = SDColor.white,
) {
    // labelColor is passed both here as contentColor and below into the label's text style.
    Badge(
        modifier = modifier,
        backgroundColor = badgeColor,
        contentColor = labelColor,
    ) {
        // The label's color is passed through SDTextStyle.badgeLabel.modify rather than left to
        // the badge's contentColor.
        SDText(
            text = label,
            style = SDTextStyle.badgeLabel.modify(color = labelColor),
        )
    }
}

/**
 * The preview shows the badge with the label "3" in red and white, inside MaterialTheme.
 */
@Preview(showBackground = true)
@Composable
private fun BadgePreview() {
    MaterialTheme {
        SDBadge(
            label = "3",
            badgeColor = Color.Red,
            labelColor = Color.White,
        )
    }
}
