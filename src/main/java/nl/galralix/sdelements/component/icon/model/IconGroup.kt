/*
 * Holds icons sharing one size and derives the row's width and height.
 */
package nl.galralix.sdelements.component.icon.model

import nl.galralix.sdelements.component.icon.IconType

data class IconGroup(
    val icons: List<IconType>,
    val iconSize: Int,
) {
    val width = iconSize * icons.size
    val height = iconSize
}
