/*
 * Pairs an SDTextStyle with two text sizes and two line heights, one each for a first and a second
 * part.
 */
package nl.galralix.sdelements.component.price

import androidx.compose.ui.unit.TextUnit
import nl.galralix.typography.SDTextStyle

data class PriceStyle(
    val style: SDTextStyle,
    val splitSizeFirst: TextUnit,
    val splitSizeSecond: TextUnit,
    val splitLineHeightFirst: TextUnit,
    val splitLineHeightSecond: TextUnit
)
