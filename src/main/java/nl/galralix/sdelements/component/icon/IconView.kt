/*
 * Draws an icon for any IconType by picking a renderer based on its subtype: SDIcon for Material
 * and drawable icons, SDEmojiView for emoji and SDImageView for a URL. The caller's modifier goes
 * to whichever renderer is picked. The icon branches turn off SDIcon's trailing spacer, and a
 * MaterialIcon without a color falls back to SDColor.activeIcon.
 */
package nl.galralix.sdelements.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.image.SDEmojiView
import nl.galralix.sdelements.component.image.SDImageView

@Composable
fun IconView(
    modifier: Modifier = Modifier,
    iconType: IconType
) {
    // Only the ImageUrl branch adds a size to the modifier. The other branches pass their size as
    // an argument.
    when (iconType) {
        is IconType.MaterialIcon -> SDIcon(
            iconType.icon,
            iconType.iconColor ?: SDColor.activeIcon,
            iconType.size.dp,
            showIconSpacing = false,
            modifier = modifier
        )
        is IconType.DrawableIcon -> SDIcon(
            iconType.icon,
            iconType.iconColor,
            iconType.size.dp,
            showIconSpacing = false,
            modifier = modifier
        )
        is IconType.Emoticon -> {
            // The size is passed as a plain number, while both icon branches convert it with .dp
            // first.
            SDEmojiView(emoji = iconType.emoji, size = iconType.size, modifier = modifier)
        }
        is IconType.ImageUrl -> SDImageView(
            url = iconType.url,
            contentScale = ContentScale.FillBounds,
            modifier = modifier.size(iconType.size.dp)
        )
    }
}
