/*
 * Tracks animation targets for a row of dots with one selected dot and a sliding window,
 * visibleRange, of shown dots. The init block fills one color, radius and position target per dot.
 * pageChanged then moves the selection one step: it either restyles a few dots, or, at a window
 * edge, shifts every position by one slot and recomputes all styles. The target lists are snapshot
 * state, so Compose can observe each write; clearAll empties only the State lists.
 */
package nl.galralix.sdelements.component.dotindicator

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center

class DotIndicatorController(
    private val count: Int,
    private val size: IntSize,
    private val dotStyle: DotStyle,
    private val orientation: Orientation,
    private val startIndex: Int = 0,
    private var visibleRange: IntRange = IntRange(startIndex, dotStyle.calculateAmountOfVisibleDots(count) - 1)
) : DotIndicatorRangeProcessor, DotIndicatorMovementProcessor {

    // Edge dots are only shrunk when there are more dots than fit in the visible window
    private val isCountBiggerThanThreshold: Boolean = count > DotStyle.DOTS_THRESHOLD

    /**
     * colorFinder and sizeFinder read this, so it must be updated before they are run again.
     */
    private var selectedIndex: MutableState<Int> = mutableStateOf(startIndex)
    /**
     * Spacing between the centres of neighbouring dots; for example, margin 8 and radius 4 give
     * 16.
     */
    private var offsetEach = dotStyle.dotMargin + dotStyle.regularDotRadius * 2

    internal val colorTargets: SnapshotStateList<Color> = mutableStateListOf()
    internal val colors: MutableList<State<Color>> = mutableListOf()

    internal val sizeTargets: SnapshotStateList<Float> = mutableStateListOf()
    internal val sizes: MutableList<State<Float>> = mutableListOf()

    internal val offsetTargets: SnapshotStateList<Offset> = mutableStateListOf()
    internal val offSets: MutableList<State<Offset>> = mutableListOf()

    init {
        for (i in 0 until count) {
            colorTargets.add(colorFinder(i))
            sizeTargets.add(sizeFinder(i))
            // dotMargin*i + i*2*radius equals i*offsetEach, so dot i sits at start + (i -
            // visibleRange.first)*offsetEach. Vertical lays dots along x and other orientations
            // along y, with the cross axis centred.
            offsetTargets.add(when (orientation) {
                Orientation.Vertical -> {
                    Offset(
                        x = calculateStartOffset()+dotStyle.dotMargin * i + (i * (dotStyle.regularDotRadius * 2))-visibleRange.first*offsetEach,
                        y = size.center.y.toFloat()
                    )
                }
                else -> {
                    Offset(
                        x = size.center.x.toFloat(),
                        y = (calculateStartOffset()+dotStyle.dotMargin * i + (i * (dotStyle.regularDotRadius * 2))-visibleRange.first*offsetEach)
                    )
                }
            })
        }
    }

    fun clearAll() {
        sizes.clear()
        offSets.clear()
        colors.clear()
    }

    /**
     * Moves at most one step toward index per call, however far away index is.
     */
    fun pageChanged(index: Int) {
        if(index == selectedIndex.value){
            return
        }
        if(selectedIndex.value > index){
            prev()
        }else{
            next()
        }
    }

    private fun next() {
        // Reaching the end of the visible window: shift all dots back by one slot
        if (selectedIndex.value + 1 == visibleRange.last && selectedIndex.value + 1 != count - 1) {
            repeat(count) { index ->
                offsetTargets[index] = when (orientation) {
                    Orientation.Vertical -> Offset(
                        x = (offsetTargets[index].x - offsetEach),
                        y = offsetTargets[index].y
                    )
                    else -> Offset(
                        x = offsetTargets[index].x,
                        y = (offsetTargets[index].y - offsetEach)
                    )
                }
            }

            // Both the window and the selection change before the loop, so every dot is restyled
            // against the new state.
            processRangeNext()
            selectedIndex.value += 1
            repeat(count) {
                sizeTargets[it] = sizeFinder(it)
                colorTargets[it] = colorFinder(it)
            }
        } else {
            processMovementForward()
        }
    }

    private fun prev() {
        // Reaching the start of the visible window: shift all dots forward by one slot
        if (selectedIndex.value-1 == visibleRange.first && selectedIndex.value-1 != 0) {
            repeat(count) { index ->
                offsetTargets[index] = when (orientation) {
                    Orientation.Vertical -> Offset(
                        x = (offsetTargets[index].x + offsetEach),
                        y = offsetTargets[index].y
                    )
                    else -> Offset(
                        x = offsetTargets[index].x,
                        y = (offsetTargets[index].y + offsetEach)
                    )
                }
            }
            processRangePrev()
            selectedIndex.value -= 1
            repeat(count) {
                sizeTargets[it] = sizeFinder(it)
                colorTargets[it] = colorFinder(it)
            }
        } else {
            processMovementBackward()
        }
    }

    private fun colorFinder(index: Int): Color {
        return when (index) {
            selectedIndex.value -> dotStyle.currentDotColor
            else -> dotStyle.regularDotColor
        }
    }

    /**
     * Branches are tried in order, so the selected dot always gets currentDotRadius, even on an
     * edge. Edge dots shrink only when count exceeds DotStyle.DOTS_THRESHOLD and the window does
     * not touch that end of the list. The outer edge dot gets mediumDotRadius if it neighbours the
     * selection and notLastDotRadius otherwise, and the dot next to it gets mediumDotRadius. For
     * example, with count 10, window 1..5 and selected 3, dots 1 and 5 are notLast and dots 2 and
     * 4 are medium.
     */
    private fun sizeFinder(index: Int): Float =
        when (index) {
            selectedIndex.value -> dotStyle.currentDotRadius
            visibleRange.first -> when {
                visibleRange.first != 0 && isCountBiggerThanThreshold -> {
                    when (visibleRange.first) {
                        selectedIndex.value - 1 -> {
                            dotStyle.mediumDotRadius
                        }
                        else -> {
                            dotStyle.notLastDotRadius
                        }
                    }
                }
                else -> dotStyle.regularDotRadius
            }
            visibleRange.first + 1 -> when {
                (visibleRange.first + 1 != 1) && isCountBiggerThanThreshold -> dotStyle.mediumDotRadius
                else -> dotStyle.regularDotRadius
            }

            visibleRange.last -> when {
                visibleRange.last != count - 1 && isCountBiggerThanThreshold -> {
                    when (visibleRange.last) {
                        selectedIndex.value + 1 -> {
                            dotStyle.mediumDotRadius
                        }
                        else -> {
                            dotStyle.notLastDotRadius
                        }
                    }
                }
                else -> dotStyle.regularDotRadius
            }

            visibleRange.last - 1 -> when {
                (visibleRange.last - 1 != count - 2) && isCountBiggerThanThreshold -> dotStyle.mediumDotRadius
                else -> dotStyle.regularDotRadius
            }
            else -> when {
                // Dots outside the window get radius 0.
                index > visibleRange.last || visibleRange.first > index -> 0f
                else -> dotStyle.regularDotRadius
            }
        }

    /**
     * Returns the centre of the first visible dot on the layout axis, with the row length centred
     * in size. For example, 5 visible dots, radius 4, margin 8 and width 200 give length 8 + 4*16
     * = 72, then 100 - 36 + 4 = 68.
     */
    private fun calculateStartOffset(): Float {
        var offset = dotStyle.regularDotRadius * 2f
        var visibleCount = if (count > dotStyle.calculateAmountOfVisibleDots(count)) {
            dotStyle.calculateAmountOfVisibleDots(count)
        } else {
            count
        }
        for (i in 1 until visibleCount) {
            offset += (dotStyle.regularDotRadius * 2) + dotStyle.dotMargin
        }
        offset = when (orientation) {
            Orientation.Vertical -> (size.width / 2f) - offset / 2f
            else -> (size.height / 2f) - offset / 2f
        }
        offset += dotStyle.regularDotRadius
        return offset
    }

    /**
     * Only slides the window; next and prev shift the offsets and restyle separately.
     */
    override fun processRangeNext() {
        visibleRange = IntRange(visibleRange.first + 1, visibleRange.last + 1)
    }

    override fun processRangePrev() {
        visibleRange = IntRange(visibleRange.first - 1, visibleRange.last - 1)
    }

    /**
     * Order matters. processFirstTwoDotsStyle runs while selectedIndex still holds the old dot, so
     * isSelectedNext compares against the dot being left. The last-two step is skipped when the
     * new selection is the final dot, and setting the current state last lets the selection
     * override any edge radius.
     */
    override fun processMovementForward() {
        processFirstTwoDotsStyle()
        setSelectedDotRegularState()
        selectedIndex.value += 1
        if (selectedIndex.value < count - 1) {
            processLastTwoDotsStyle()
        }
        setSelectedDotCurrentState()
    }

    /**
     * Mirror of processMovementForward; the first-two step is skipped when the new selection is
     * dot 0.
     */
    override fun processMovementBackward() {
        processLastTwoDotsStyle()
        setSelectedDotRegularState()
        selectedIndex.value -= 1
        if (selectedIndex.value > 0) {
            processFirstTwoDotsStyle()
        }
        setSelectedDotCurrentState()
    }

    /**
     * The second dot gets medium exactly when the edge dot was set to notLastDotRadius, and
     * regular otherwise; the edge dot's color is reset to regular.
     */
    private fun processFirstTwoDotsStyle() {
        if (isCountBiggerThanThreshold && visibleRange.first != 0) {
            val isSelectedNext = visibleRange.first == selectedIndex.value - 1
            sizeTargets[visibleRange.first] =
                if (isSelectedNext) dotStyle.mediumDotRadius else dotStyle.notLastDotRadius
            sizeTargets[visibleRange.first + 1] =
                if (sizeTargets[visibleRange.first] == dotStyle.notLastDotRadius) dotStyle.mediumDotRadius else dotStyle.regularDotRadius
            colorTargets[visibleRange.first] = dotStyle.regularDotColor
        }
    }

    /**
     * Same rule at the window's end, with the dot after the selection deciding isSelectedPrev.
     */
    private fun processLastTwoDotsStyle() {
        if (isCountBiggerThanThreshold && visibleRange.last != count - 1) {
            val isSelectedPrev = visibleRange.last == selectedIndex.value + 1
            sizeTargets[visibleRange.last] =
                if (isSelectedPrev) dotStyle.mediumDotRadius else dotStyle.notLastDotRadius
            sizeTargets[visibleRange.last - 1] =
                if (sizeTargets[visibleRange.last] == dotStyle.notLastDotRadius) dotStyle.mediumDotRadius else dotStyle.regularDotRadius
            colorTargets[visibleRange.last] = dotStyle.regularDotColor
        }
    }

    /**
     * Must run before selectedIndex changes, to clear the dot being left.
     */
    private fun setSelectedDotRegularState() {
        sizeTargets[selectedIndex.value] = dotStyle.regularDotRadius
        colorTargets[selectedIndex.value] = dotStyle.regularDotColor
    }

    private fun setSelectedDotCurrentState() {
        sizeTargets[selectedIndex.value] = dotStyle.currentDotRadius
        colorTargets[selectedIndex.value] = dotStyle.currentDotColor
    }
}
