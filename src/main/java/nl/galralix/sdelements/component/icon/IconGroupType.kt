/*
 * Closed set of icon sources (vector image, emoji text or image URL), each with a size that
 * defaults to 24.
 */
package nl.galralix.sdelements.component.icon

import androidx.compose.ui.graphics.vector.ImageVector

sealed class IconGroupType {
    data class MaterialIcon(val icon: ImageVector, val size: Int = 24) : IconGroupType()
    data class Emoticon(val emoji: String, val size: Int = 24) : IconGroupType()
    data class ImageUrl(val url: String, val size: Int = 24) : IconGroupType()
}
