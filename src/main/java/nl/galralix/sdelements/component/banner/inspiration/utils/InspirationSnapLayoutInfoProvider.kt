package nl.galralix.sdelements.component.banner.inspiration.utils

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density

/**
 * Snap layout info provider that snaps items to the position given by [positionInLayout],
 * by default the center of the viewport.
 */
fun InspirationSnapLayoutInfoProvider(
    lazyListState: LazyListState,
    positionInLayout: Density.(layoutSize: Float, itemSize: Float) -> Float = { layoutSize, itemSize ->
        (layoutSize / 2f - itemSize / 2f)
    }
): SnapLayoutInfoProvider = object : SnapLayoutInfoProvider {
    private val layoutInfo: LazyListLayoutInfo
        get() = lazyListState.layoutInfo

    // Offsets are in pixels already, so positionInLayout runs at a unit density.
    private val density = Density(1f)

    // Lower bound is the nearest visible offset at or before the snap position, and upper bound is
    // the nearest at or after it. With no visible items, both bounds stay infinite.
    private fun calculateSnappingOffsetBounds(): ClosedFloatingPointRange<Float> {
        var lowerBoundOffset = Float.NEGATIVE_INFINITY
        var upperBoundOffset = Float.POSITIVE_INFINITY

        for (item in layoutInfo.visibleItemsInfo) {
            val offset = density.calculateDistanceToDesiredSnapPosition(layoutInfo, item, positionInLayout)

            // Find item that is closest to the center
            if (offset <= 0 && offset > lowerBoundOffset) {
                lowerBoundOffset = offset
            }

            // Find item that is closest to center, but after it
            if (offset >= 0 && offset < upperBoundOffset) {
                upperBoundOffset = offset
            }
        }

        return lowerBoundOffset.rangeTo(upperBoundOffset)
    }

    // No approach: the fling goes straight to the snap position.
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        return 0f
    }

    // A fling backwards snaps to the lower bound and forwards to the upper one; without velocity
    // the nearer bound wins. An infinite bound is never chosen.
    override fun calculateSnapOffset(velocity: Float): Float {
        val bounds = calculateSnappingOffsetBounds()
        val lower = bounds.start
        val upper = bounds.endInclusive
        return when {
            lower.isInfinite() && upper.isInfinite() -> 0f
            lower.isInfinite() -> upper
            upper.isInfinite() -> lower
            velocity < 0f -> lower
            velocity > 0f -> upper
            else -> if (-lower <= upper) lower else upper
        }
    }
}

/**
 * A positive result means the item sits past its desired position. For example, viewport 1000, no
 * padding and item 200 give a desired 400, so offset 450 returns 50.
 */
fun Density.calculateDistanceToDesiredSnapPosition(
    layoutInfo: LazyListLayoutInfo,
    item: LazyListItemInfo,
    positionInLayout: Density.(layoutSize: Float, itemSize: Float) -> Float
): Float {
    // Both content paddings are subtracted, so positionInLayout works within the padded area
    // rather than the full viewport.
    val containerSize =
        layoutInfo.singleAxisViewportSize - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding

    val desiredDistance = positionInLayout(containerSize.toFloat(), item.size.toFloat())
    val itemCurrentPosition = item.offset

    return itemCurrentPosition - desiredDistance
}

private val LazyListLayoutInfo.singleAxisViewportSize: Int
    get() = if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width
