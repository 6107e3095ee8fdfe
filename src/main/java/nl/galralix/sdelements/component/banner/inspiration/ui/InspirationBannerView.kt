/*
 * Shows a group of inspiration banners either as a snapping, swipeable carousel with a dot
 * indicator or as a static row layout, depending on the width available. BoxWithConstraints
 * supplies maxWidth, which sets the screen type, the default side padding and the branch taken.
 * The carousel is used only at or below the mobile width and only when the group has more than one
 * banner. In the carousel, one LazyListState drives both BannerCarouselView and the snapper layout
 * info, so the highlighted dot is derived from the list's own scroll position.
 */
package nl.galralix.sdelements.component.banner.inspiration.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo

import kotlin.math.abs

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerGroupPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable
import nl.galralix.sdelements.component.banner.inspiration.utils.allBanners
import nl.galralix.sdelements.component.dotindicator.DotAnimation
import nl.galralix.sdelements.component.dotindicator.DotIndicator
import nl.galralix.sdelements.component.dotindicator.DotStyle
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.TypographyConstants

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun InspirationBannerView(
    bannerGroup: InspirationBannerGroupPresentable<InspirationBannerPresentable>,
    carouselPaddingFirstStartLastEnd: Dp? = null,
    modifier: Modifier = Modifier,
    onClick: ((InspirationBannerPresentable) -> Unit)? = null
) {

    BoxWithConstraints(modifier = modifier.wrapContentHeight().padding(top = SDSpacing.spacing1, bottom = SDSpacing.spacing1)) {
        // ToDo: How does this behave when no break-point is defined?
        val screenType = remember(maxWidth) { rememberScreenInfo(maxWidth) }
        // Tablets get the wider spacing4 side padding; every other screen type gets spacing2.
        val defaultPadding = if (screenType.isTablet) SDSpacing.spacing4 else SDSpacing.spacing2
        // A caller-supplied padding always wins, and null falls back to the screen-type default.
        val paddingFirstStartLastEnd = carouselPaddingFirstStartLastEnd ?: defaultPadding
        // Widths above MOBILE_WIDTH skip the carousel entirely and go to the group view without
        // the isMobile flag.
        if (maxWidth <= TypographyConstants.MOBILE_WIDTH) {
                // Counts banners across the whole group via allBanners, which also feeds the
                // carousel's list and the dot count.
                val items = bannerGroup.allBanners().size
                // With zero or one banner, the carousel is skipped and the mobile group view is
                // used instead.
                if (items > 1) {
                // The same state object must reach both BannerCarouselView and the snapper info,
                // otherwise the dots would not follow the scroll.
                val listState = rememberLazyListState()
                val layoutInfo = rememberLazyListSnapperLayoutInfo(listState)
                val itemSpace =
                    if (maxWidth <= TypographyConstants.MOBILE_SMALL_SCREEN) SDSpacing.spacing6 else SDSpacing.spacing8
                // Each card is narrower than the container by itemSpace; for example, a 360.dp
                // width with a 32.dp itemSpace gives 328.dp cards.
                val bannerWidth = maxWidth - itemSpace
                    // The visible item closest to the center snap position
                    val currentItem = layoutInfo.visibleItems.minByOrNull {
                        // The smallest distance between an item's offset and its center snap
                        // offset picks the current page; with no visible items the result is null
                        // and the indicator falls back to index 0.
                        abs(it.offset - SnapOffsets.Center(layoutInfo, it))
                    }

                InspirationBannerCarouselView(
                    screenWidth = maxWidth,
                    bannerCarouselView = {
                        BannerCarouselView(
                            lazyListState = listState,
                            inspirationBannerCardWidth = bannerWidth,
                            banners = bannerGroup.allBanners(),
                            paddingFirstStartLastEnd = paddingFirstStartLastEnd,
                            onClick = onClick
                        )
                    },
                    spacerView = {},
                    dotsIndicatorView = {
                        DotIndicator(
                            modifier = Modifier
                                .weight(1f),
                            numOfPages = items,
                            currentPageIndex = currentItem?.index ?: 0,
                            dotAnimation = DotAnimation.defaultDotAnimation,
                            dotStyle = DotStyle.defaultDotStyle,
                            orientation = Orientation.Vertical
                        )
                    },
                )
            } else {
                // Same group view as the wide layout, but with isMobile set because the width is
                // still within the mobile range.
                InspirationBannerGroupView(
                    isMobile = true,
                    rows = bannerGroup.rows,
                    paddingStartEndView = paddingFirstStartLastEnd,
                    onClick = onClick
                )
            }
        } else {
            InspirationBannerGroupView(
                rows = bannerGroup.rows,
                paddingStartEndView = paddingFirstStartLastEnd,
                onClick = onClick
            )
        }
    }
}

@Preview(
    name = "Tablet",
    device = "spec:parent=pixel_tablet,orientation=landscape",
)
@Composable
fun DefaultPreviewTablet() {
    MaterialTheme {
    }
}

@Preview
@Composable
fun HtmlText() {
    MaterialTheme {
    }
}
