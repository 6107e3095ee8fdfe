/*
 * Describes which icon to draw as a sealed set of variants. Each variant passes its size, and
 * sometimes its color, to the shared base properties, so callers can read iconSize and iconColor
 * without matching on the variant.
 */
package nl.galralix.sdelements.component.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import nl.galralix.color.SDColor

sealed class IconType(
    var iconSize: Int = 24,
    var iconColor: Color? = null
) {
    /**
     * The color defaults to SDColor.activeIcon, so this variant always passes a non-null iconColor
     * to the base class.
     */
    data class MaterialIcon(
        val icon: ImageVector,
        val size: Int = 24,
        val color: Color = SDColor.activeIcon,
    ) : IconType(size, color)

    data class DrawableIcon(
        val icon: Int,
        val size: Int = 24,
        val color: Color? = null
    ) : IconType(size, color)

    /**
     * Only the size is passed, so the base iconColor stays null.
     */
    data class Emoticon(
        val emoji: String,
        val size: Int = 24,
    ) : IconType(size)

    data class ImageUrl(
        val url: String,
        val size: Int = 24,
    ) : IconType(size)
}
