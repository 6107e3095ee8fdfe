/*
 * Draws an animated line of page dots on a Canvas. DotIndicator turns its layout constraints into
 * a pixel size, remaps the page count and index when the style is grouped, and passes them to
 * DotIndicatorKernel. The kernel keeps the last page it stepped to and a window of visible dots in
 * saveable state. It moves the controller one page at a time toward the requested page. On every
 * composition it then rebuilds the animated size, offset and color lists that the Canvas reads by
 * dot index.
 */
package nl.galralix.sdelements.component.dotindicator

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

@Composable
fun DotIndicatorKernel(
    pageCount: Int,
    currentPage: Int,
    intSize: IntSize,
    dotStyle: DotStyle = DotStyle.defaultDotStyle,
    dotAnimation: DotAnimation = DotAnimation.defaultDotAnimation,
    orientation: Orientation = Orientation.Vertical,
) {
    // Holds the page the controller was last stepped to, not the caller's page. It starts at 0 and
    // survives recomposition and saved-state restore.
    val current = rememberSaveable {
        mutableStateOf(0)
    }

    // Holds the window of visible dot indices. With 5 visible dots it starts as 0..4.
    val range = rememberSaveable {
        mutableStateOf(
            RangeChanged(
                0,
                dotStyle.calculateAmountOfVisibleDots(pageCount) - 1
            )
        )
    }

    // Seeded from the saved page and window so a restored indicator starts where it left off.
    val controller =
        rememberDotIndicatorController(
            count = pageCount,
            size = intSize,
            dotStyle = dotStyle,
            orientation = orientation,
            startIndex = current.value,
            startRange = IntRange(range.value.startIndex, range.value.endIndex)
        )

    // Restarts whenever currentPage changes. The snapshotFlow over this plain parameter emits that
    // new value.
    LaunchedEffect(currentPage) {
        snapshotFlow { currentPage }.collect { pageValue ->
            while (current.value != pageValue) {
                // Moves by a single page so every dot in between gets its own change. For example,
                // going from 1 to 4 calls pageChanged with 2, then 3, then 4, and updates the
                // window after each step.
                val step = if (pageValue > current.value) current.value + 1 else current.value - 1
                controller.pageChanged(step)
                current.value = step
                updateRange(
                    pageCount = pageCount,
                    range = range,
                    page = current.value
                )
            }
        }
    }

    controller.clearAll()

    // The Canvas reads index i from these three lists, so each must get exactly one entry per dot.
    // The controller's target lists must also hold at least pageCount entries.
    for (i in 0 until pageCount) {

        controller.sizes.add(
            animateFloatAsState(
                targetValue = controller.sizeTargets[i],
                animationSpec = dotAnimation.sizeAnim
            )
        )

        controller.offSets.add(
            animateOffsetAsState(
                targetValue = controller.offsetTargets[i],
                animationSpec = dotAnimation.offsetAnim
            )
        )

        controller.colors.add(
            animateColorAsState(
                targetValue = controller.colorTargets[i],
                animationSpec = dotAnimation.colorAnim
            )
        )
    }

    Canvas(modifier = Modifier.fillMaxSize()) {
        for (i in 0 until pageCount) {
            drawCircle(
                color = controller.colors[i].value,
                radius = controller.sizes[i].value,
                center = controller.offSets[i].value
            )
        }
    }
}

/**
 * Slides the window by one when the page reaches an edge of it, unless that edge is the first or
 * last page. With 10 pages, reaching page 4 in window 0..4 gives 1..5. Reaching page 9 in window
 * 5..9 leaves it unchanged.
 */
private fun updateRange(
    pageCount: Int,
    range: MutableState<RangeChanged>,
    page: Int,
) {
    if (page == range.value.endIndex && page != (pageCount - 1)) {
        range.value = RangeChanged(
            range.value.startIndex + 1,
            range.value.endIndex + 1
        )
    } else if (page == range.value.startIndex && page != 0) {
        range.value = RangeChanged(
            range.value.startIndex - 1,
            range.value.endIndex - 1
        )
    }
}

@Composable
fun DotIndicator(
    modifier: Modifier,
    currentPageIndex: Int,
    numOfPages: Int,
    dotStyle: DotStyle = DotStyle.defaultDotStyle,
    dotAnimation: DotAnimation = DotAnimation.defaultDotAnimation,
    orientation: Orientation = Orientation.Vertical,
    visibleCells: Int = 1
) {

    var pageCount = numOfPages
    var currentPage = currentPageIndex

    // The default visibleCells of 1 gives 0, which leaves the grouped page count and index
    // unchanged.
    val maxVisibleCells = visibleCells - 1


    if (dotStyle.indicatorType == DotStyle.DotIndicatorType.GROUPED) {
        pageCount = calculateMaxAmountPages(pageCount, maxVisibleCells)
        currentPage = calculateCurrentPageInAGroupedDotIndicator(currentPage, maxVisibleCells)

        // Nothing is drawn when there is at most one page.
        if (pageCount <= 1) return
    }

    BoxWithConstraints(
        modifier = modifier
    ) {
        val density = LocalDensity.current
        val height = maxHeight
        val width = maxWidth
        // Converts the dp constraints to pixels, truncating any fraction.
        val size = IntSize(
            with(density) { width.toPx().toInt() },
            with(density) { height.toPx().toInt() },
        )

        DotIndicatorKernel(
            pageCount = pageCount,
            currentPage = currentPage,
            intSize = size,
            dotStyle = dotStyle,
            dotAnimation = dotAnimation,
            orientation = orientation,
        )
    }
}

/**
 * For 10 pages with maxVisibleCells 2 this gives 8 dots. Any positive count keeps at least 1 dot,
 * and 0 pages stays 0.
 */
private fun calculateMaxAmountPages(pageCount: Int, maxVisibleCells: Int) =
    if (pageCount > 0) max(1, pageCount - maxVisibleCells) else 0

/**
 * With maxVisibleCells 2, pages 0 to 2 all map to dot 0 and page 5 maps to dot 3.
 */
private fun calculateCurrentPageInAGroupedDotIndicator(currentPage: Int, maxVisibleCells: Int) =
    if (currentPage >= maxVisibleCells) {
        currentPage - maxVisibleCells
    } else {
        0
    }
