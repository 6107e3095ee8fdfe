/*
 * Builds fixed IconGroup values whose icons mix the IconType variants MaterialIcon, Emoticon,
 * ImageUrl and DrawableIcon. Each function passes one size both to every icon and to the group's
 * iconSize, so the group's width is that size times the icon count. The size defaults to
 * SDSize.icon converted with toInt. The default group is a val, built once when the object is
 * first used and then shared by every caller, while each function call builds a new group.
 */
package nl.galralix.sdelements.component.icon.mock

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star

import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.extension.emoji
import nl.galralix.extension.toInt
import nl.galralix.sdelements.R
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.sdelements.component.icon.model.IconGroup
import nl.galralix.sizing.SDSize

object IconGroupMockDataProvider {

    /**
     * Unlike the functions below, these icons get no size argument, so only the group's iconSize
     * carries the size; with five icons the width is five times SDSize.icon.
     */
    val defaultIconGroupMock = IconGroup(
        icons = listOf(
            IconType.MaterialIcon(Icons.Default.Star),
            IconType.MaterialIcon(Icons.Default.Person),
            IconType.MaterialIcon(Icons.Default.Phone),
            IconType.MaterialIcon(Icons.Default.ShoppingCart),
            IconType.MaterialIcon(Icons.Default.Email),
        ),
        iconSize = SDSize.icon.toInt()
    )


    /**
     * Always five yellow stars. A call with a single positional Int resolves here as size, because
     * Kotlin prefers the overload that fills every parameter without defaults, so pass amount by
     * name to reach the counted variant.
     */
    fun starsIconGroupMock(size: Int = SDSize.icon.toInt()) = IconGroup(
        icons = listOf(
            IconType.MaterialIcon(Icons.Default.Star, size = size, color = SDColor.yellow),
            IconType.MaterialIcon(Icons.Default.Star, size = size, color = SDColor.yellow),
            IconType.MaterialIcon(Icons.Default.Star, size = size, color = SDColor.yellow),
            IconType.MaterialIcon(Icons.Default.Star, size = size, color = SDColor.yellow),
            IconType.MaterialIcon(Icons.Default.Star, size = size, color = SDColor.yellow),
        ),
        iconSize = size
    )

    /**
     * Five icons of three IconType kinds, with no DrawableIcon, all sized alike so the width stays
     * five times size.
     */
    fun mixedIconGroupMock(size: Int = SDSize.icon.toInt()) = IconGroup(
        icons = listOf(
            IconType.MaterialIcon(Icons.Filled.Star, size = size),
            IconType.Emoticon("U+1F3E8".emoji, size = size),
            IconType.ImageUrl("https://cdn-icons-png.flaticon.com/128/89/89102.png", size = size),
            IconType.Emoticon("U+1F37D".emoji, size = size),
            IconType.MaterialIcon(Icons.Default.LocationOn, size = size)
        ),
        iconSize = size
    )

    /**
     * One code-point string appears twice, so the five entries hold only four distinct emoticons.
     */
    fun emoticonIconGroupMock(size: Int = SDSize.icon.toInt()) = IconGroup(
        icons = listOf(
            IconType.Emoticon("U+1F37D".emoji, size = size),
            IconType.Emoticon("U+1F9D6".emoji, size = size),
            IconType.Emoticon("U+1F3E8".emoji, size = size),
            IconType.Emoticon("U+1F981".emoji, size = size),
            IconType.Emoticon("U+1F3E8".emoji, size = size),
        ),
        iconSize = size
    )

    fun materialIconGroupMock(size: Int = SDSize.icon.toInt()) = IconGroup(
        icons = listOf(
            IconType.MaterialIcon(Icons.Filled.Star, size = size),
            IconType.MaterialIcon(Icons.Filled.Home, size = size),
            IconType.MaterialIcon(Icons.Filled.DateRange, size = size),
            IconType.MaterialIcon(Icons.Filled.ShoppingCart, size = size),
            IconType.MaterialIcon(Icons.Filled.Person, size = size)
        ),
        iconSize = size
    )

    /**
     * The length follows amount: 0 gives an empty list and a width of 0, and 3 at size 24 gives a
     * width of 72; a negative amount makes List throw IllegalArgumentException.
     */
    fun starsIconGroupMock(amount: Int, size: Int = SDSize.icon.toInt()): IconGroup {
        // The same icon instance is repeated for every entry
        val icon = IconType.MaterialIcon(Icons.Filled.Star, size = size, color = SDColor.yellow)
        return IconGroup(
            icons = List(amount) { icon },
            iconSize = size
        )
    }

    /**
     * The drawable's color is SDColor.yellow run through applyTintAndShade(500), the Share icon
     * uses SDColor.brand, and the other three entries pass no color.
     */
    fun travelDealCardIconGroupMock(size: Int = SDSize.icon.toInt()) = IconGroup(
        icons = listOf(
            IconType.MaterialIcon(Icons.Outlined.Star, size = size),
            IconType.Emoticon("U+2600".emoji, size = size),
            IconType.MaterialIcon(Icons.Default.Share, size = size, color = SDColor.brand),
            IconType.Emoticon("U+2615".emoji, size = size),
            IconType.DrawableIcon(R.drawable.map_marker_with_cross, size = size, color = SDColor.yellow.applyTintAndShade(500))
            ),
        iconSize = size,
    )

    /**
     * Only two drawable icons are listed, so the width is twice size.
     */
    fun travelDealCardPriceMock(size: Int = SDSize.icon.toInt()) = IconGroup(
        icons = listOf(
            IconType.DrawableIcon(R.drawable.airplane, size = size),
            IconType.DrawableIcon(R.drawable.bed, size = size),
        ),
        iconSize = size,
    )
}
