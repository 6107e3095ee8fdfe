/*
 * Lays out an icon group as a horizontal, vertically centred row, optionally putting a divider
 * icon between neighbouring icons. The divider goes through the same IconView as the group's icons
 * and is sized by getDividerSize from the group's icon size. Two previews show the group with and
 * without a divider.
 */
package nl.galralix.sdelements.component.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.color.SDColor
import nl.galralix.extension.toInt
import nl.galralix.sdelements.component.icon.mock.IconGroupMockDataProvider
import nl.galralix.sdelements.component.icon.model.IconGroup
import nl.galralix.sizing.SDSize
import nl.galralix.spacing.SDSpacing

@Composable
fun IconGroupView(
    iconGroup: IconGroup,
    modifier: Modifier = Modifier,
    divider: ImageVector? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconCount = iconGroup.icons.size
        iconGroup.icons.forEachIndexed { index, iconType ->
            IconView(iconType = iconType)

            // With three icons, indices 0 and 1 pass this check and index 2 fails, so two dividers
            // are drawn and none follows the last icon. An empty or single-icon list gets no
            // divider.
            val isNotLastIcon = (index + 1) < iconCount
            // A null divider, the default, turns dividers off entirely.
            if (divider != null && isNotLastIcon) {
                IconView(
                    iconType = IconType.MaterialIcon(
                        divider,
                        getDividerSize(iconGroup),
                    ),
                )
            }
        }
    }
}

// The divider is drawn one size step smaller than the icons it separates.
private fun getDividerSize(iconGroup: IconGroup): Int = when (iconGroup.iconSize) {
    // Sizes are matched by their Int values. Any size that matches neither branch, iconExtraSmall
    // included, falls to the else branch and gets iconSmall.
    SDSize.icon.toInt() -> SDSize.iconSmall.toInt()
    SDSize.iconSmall.toInt() -> SDSize.iconExtraSmall.toInt()
    else -> SDSize.iconSmall.toInt()
}

@Preview
@Composable
fun IconGroupViewPreview() {
    MaterialTheme {
        IconGroupView(
            IconGroupMockDataProvider.defaultIconGroupMock,
        )
    }
}

@Preview
@Composable
fun IconGroupViewPreviewWithDivider() {
    Box(
        modifier = Modifier
            .background(SDColor.white)
            .padding(SDSpacing.spacing2),
    ) {
        IconGroupView(
            IconGroupMockDataProvider.travelDealCardIconGroupMock(16),
            divider = Icons.Default.Add,
        )
    }
}
