/*
 * Draws the inbox tooltip with an icon and the unread count as text. It hooks the tooltip's size
 * changes to TooltipOffsetListener, which moves the hosting ComposeView so the tooltip is centred
 * over a bottom navigation menu item.
 */
package app.nl.galralix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import nl.galralix.sdelements.component.inbox.tooltip.ui.Tooltip

@Composable
fun TooltipContent(
    icon: ImageVector,
    unreadMessageCount: String,
    menuItemPositionX: Int,
    extraMarginStart: Int,
    menuItemWidth: Int,
    composeContainer: ComposeView,
) {
    // The offset is recomputed each time the measured tooltip size changes, because centring
    // depends on the tooltip's width.
    Tooltip(
        modifier = Modifier.onSizeChanged(
            TooltipOffsetListener(
                menuItemPositionX,
                extraMarginStart,
                menuItemWidth,
                composeContainer
            )
        ),
        icon = icon,
        text = unreadMessageCount,
    )
}
