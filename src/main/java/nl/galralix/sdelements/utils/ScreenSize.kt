/*
 * Sorts widths into compact, medium and expanded classes, from the current configuration or a
 * given Dp, and derives tablet checks and visible-item counts from that class.
 */
package nl.galralix.sdelements.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.galralix.sdelements.utils.ScreenInfo.ScreenType

const val COMPACT_WIDTH = 600
const val MEDIUM_WIDTH = 840
const val EXPANDED_WIDTH = 1024

@Composable
fun rememberScreenInfo(): ScreenInfo {
    val configuration = LocalConfiguration.current

    return ScreenInfo(
        when {
            configuration.screenWidthDp < COMPACT_WIDTH -> ScreenType.Compact
            // Compact below 600, medium from 600 to 839, expanded from 840 up; e.g. 700 dp is
            // medium.
            configuration.screenWidthDp < MEDIUM_WIDTH -> ScreenType.Medium
            else -> ScreenType.Expanded
        },
        configuration.screenWidthDp.dp
    )
}

/**
 * Uses other bounds than the composable: medium runs up to 1024 dp inclusive, so 900 dp is medium
 * here but expanded there.
 */
fun rememberScreenInfo(viewWidthDp: Dp): ScreenType {
    return when {
        viewWidthDp < COMPACT_WIDTH.dp -> ScreenType.Compact
        viewWidthDp > EXPANDED_WIDTH.dp -> ScreenType.Expanded
        else -> ScreenType.Medium
    }
}

/**
 * Any non-compact class counts as a tablet; a null receiver gives false.
 */
fun ScreenType?.isTablet() = this is ScreenType.Medium || this is ScreenType.Expanded

@JvmName("isTabletType")
fun isTablet(screenType: ScreenType) = screenType.isTablet()

@get:JvmName("isTabletScreen")
val ScreenType.isTablet: Boolean
    get() = isTablet()

fun ScreenType.totalVisibleItems(
    numOfPages: Int,
): Int {
    // Fewer pages than the cap show every page, e.g. 2 pages on expanded gives 2; zero or negative
    // counts pass through unchanged.
    val totalVisibleItems = when (this) {
        is ScreenType.Expanded -> {
            if (numOfPages < 4) {
                numOfPages
            } else {
                4          //      max 4 items on screen
            }
        }
        is ScreenType.Medium -> {
            if (numOfPages < 3) {
                numOfPages
            } else {
                3          //      max 3 items on screen
            }
        }
        is ScreenType.Compact -> {
            1          //      only 1 item on screen
        }
    }
    return totalVisibleItems
}
