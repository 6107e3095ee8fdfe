/*
 * Lays out a USP group as a header, a snapping carousel of items and a dot indicator inside a
 * vertically padded box. The container width is captured on first composition and decides both the
 * screen type and each item's width. A single lazy-list state is shared by the carousel and the
 * snapper layout info, so every recomposition can find the item nearest its snap point and pass
 * its index to the dots. Dots appear only when the group has more items than fit on screen at
 * once.
 */
package nl.galralix.sdelements.component.banner.usp.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import kotlin.math.abs
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.sdelements.component.banner.usp.model.USPGroupPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPPresentable
import nl.galralix.sdelements.component.dotindicator.DotAnimation
import nl.galralix.sdelements.component.dotindicator.DotIndicator
import nl.galralix.sdelements.component.dotindicator.DotStyle
import nl.galralix.sdelements.component.dotindicator.DotStyle.DotIndicatorType
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.sdelements.utils.totalVisibleItems
import nl.galralix.spacing.SDSpacing

/**
 * Width bounds in dp, applied to each carousel item only on tablets.
 */
internal const val MAX_USP_WIDTH = 360
internal const val MIN_USP_WIDTH = 200

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun UniqueSellingPointView(
    uspGroup: USPGroupPresentable<USPPresentable>,
    onClick: ((String) -> Unit)? = null
) {
    // BoxWithConstraints supplies maxWidth, the basis for screen type and item width.
    BoxWithConstraints(
        Modifier
            .wrapContentHeight()
            .padding(vertical = SDSpacing.spacing2)
    ) {
        // Shared with the carousel, so the snapper layout info tracks the carousel's scroll
        // position.
        val state = rememberLazyListState()
        val layoutInfo = rememberLazyListSnapperLayoutInfo(state)
        // remember has no key, so the width from the first composition is kept even if constraints
        // later change.
        val containerWidth = remember { maxWidth }

        val type = remember { rememberScreenInfo(containerWidth) }
        // Page count is also fixed at first composition, since this remember has no key.
        val numOfPages = remember { uspGroup.usps.size }

        // Visible item whose offset lies closest to its end snap offset
        val currentItem = layoutInfo.visibleItems.minByOrNull {
            // minByOrNull gives null when no item is visible, and the dot indicator then falls
            // back to index 0.
            abs(it.offset - SnapOffsets.End(layoutInfo, it))
        }

        // For example, a 720dp container with totalVisibleItems returning 2 gives 360dp per item.
        val itemWidth = containerWidth / type.totalVisibleItems(numOfPages)

        USPCarouselBuilder(
            backgroundColor = convertToColorAlpha(uspGroup.backgroundColor),
            header = {
                uspGroup.title?.let { USPHeaderView(it, Modifier.padding(bottom = SDSpacing.spacing4), type) }
            }, carousel = {
                USPCarouselView(
                    lazyListState = state,
                    uspGroup = uspGroup.usps,
                    modifier = if (isTablet(type)) {
                        // widthIn comes first, so it clamps the later width to 200..360dp; an
                        // itemWidth of 120dp becomes 200dp and 500dp becomes 360dp.
                        Modifier
                            .widthIn(min = MIN_USP_WIDTH.dp, max = MAX_USP_WIDTH.dp)
                            .width(itemWidth)
                    } else Modifier.width(itemWidth),
                    onClick = onClick
                )
            }, dotsIndicator = {
                val visibleItemCount = type.totalVisibleItems(numOfPages)

                if (numOfPages > 1 && numOfPages > visibleItemCount) {
                    // Reached only with at least two items and more items than are visible; 5
                    // items with 3 visible show dots, 3 with 3 do not.
                    val dotType = if (isTablet(type)) DotIndicatorType.GROUPED else DotIndicatorType.DEFAULT

                    Spacer(modifier = Modifier.size(SDSpacing.spacing2))
                    // Modifier.weight needs a Row or Column scope, so USPCarouselBuilder must call
                    // this lambda inside one; the page index follows the item nearest its snap
                    // point.
                    DotIndicator(
                        modifier = Modifier.weight(1f),
                        currentPageIndex = currentItem?.index ?: 0,
                        numOfPages = numOfPages,
                        dotStyle = DotStyle(indicatorType = dotType),
                        dotAnimation = DotAnimation.defaultDotAnimation,
                        orientation = Orientation.Vertical,
                        visibleCells = visibleItemCount
                    )
                }
            }
        )
    }
}
