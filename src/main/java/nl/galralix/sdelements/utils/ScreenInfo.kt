/*
 * Pairs a width class (compact, medium, expanded) with its width in dp.
 */
package nl.galralix.sdelements.utils

import androidx.compose.ui.unit.Dp

data class ScreenInfo(val screenWidthInfo: ScreenType, var screenWidth: Dp) {
    sealed class ScreenType {
        object Compact : ScreenType()
        object Medium : ScreenType()
        object Expanded : ScreenType()
    }
}
