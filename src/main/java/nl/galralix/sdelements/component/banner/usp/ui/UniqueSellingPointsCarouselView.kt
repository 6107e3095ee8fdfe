/*
 * Lays out a snapping horizontal carousel of USP items and a wrapper column that stacks a header,
 * the carousel and a dots indicator. USPCarouselView composes every item twice: once in an
 * invisible stack that sets the height of the surrounding Box, and once in a LazyRow drawn over it
 * that the user scrolls. Both copies share one modifier from minimumHeightModifier, which records
 * the largest item height into a MinimumHeightState. Both copies also get padding from
 * getContentPadding, which widens the outer edges of the first and last items.
 */
package nl.galralix.sdelements.component.banner.usp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.sdelements.component.banner.inspiration.utils.InspirationSnapLayoutInfoProvider
import nl.galralix.sdelements.component.banner.usp.model.USPPresentable
import nl.galralix.spacing.SDSpacing

/**
 * Children run in the order header, carousel, dots, each centred horizontally in a full-width
 * column that has only vertical padding.
 */
@Composable
internal fun USPCarouselBuilder(
    backgroundColor: Color = SDColor.grey.applyTintAndShade(100),
    header: @Composable ColumnScope.() -> Unit,
    carousel: @Composable ColumnScope.() -> Unit,
    dotsIndicator: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = backgroundColor)
            .padding(vertical = SDSpacing.spacing2, horizontal = 0.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        header()
        carousel()
        dotsIndicator()
    }
}

@Composable
internal fun USPCarouselView(
    lazyListState: LazyListState,
    uspGroup: List<USPPresentable>,
    modifier: Modifier = Modifier,
    onClick: ((String) -> (Unit))? = null
) {
    // Keyed on lazyListState, so the provider and the fling behaviour built from it are rebuilt
    // only when a different list state is passed in.
    val snappingLayout = remember(lazyListState) {
        InspirationSnapLayoutInfoProvider(
            lazyListState, { prev, next -> prev - next }
        )
    }

    val flingBehavior = rememberSnapFlingBehavior(snappingLayout)

    val density = LocalDensity.current
    // Keyed on the item count, so it follows the current list.
    val maxIndex = remember(uspGroup.size) { uspGroup.size - 1 }
    // Remembered without a key, so the recorded height survives recompositions and list changes
    // and can only grow.
    val minimumHeightState = remember { MinimumHeightState() }
    // Shadows the parameter; every item in both copies gets this modifier, so each one reports its
    // size into the same state.
    val modifier = modifier.minimumHeightModifier(state = minimumHeightState, density)
    Box(
        contentAlignment = Alignment.TopStart
    ) {

        // A Box is as tall as its tallest child, so stacking all items here keeps the outer Box at
        // least that tall whichever items the LazyRow currently shows.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.alpha(0F) // invisible helper that measures every item
        ) {

            uspGroup.forEachIndexed { index, usp ->
                USPItemView(
                    usp,
                    modifier = modifier.padding(getContentPadding(index, maxIndex)),
                )
            }
        }

        // Declared after the hidden copy, so it is drawn on top at the same corner; only these
        // items receive onClick.
        LazyRow(
            state = lazyListState,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            flingBehavior = flingBehavior
        ) {
            uspGroup.forEachIndexed { index, usp ->
                item {
                    USPItemView(
                        usp,
                        onClick = onClick,
                        modifier = modifier.padding(getContentPadding(index, maxIndex)),
                    )
                }
            }
        }
    }
}

/**
 * With three items (max 2), index 0 gets spacing2 start and spacing1 end, index 1 gets spacing1 on
 * both sides, and index 2 gets spacing1 start and spacing2 end, so neighbours sit two spacing1
 * apart. With a single item, index 0 matches the first branch and gets the first-item padding.
 */
fun getContentPadding(index: Int, max: Int) = when (index) {
    0 ->
        PaddingValues(start = SDSpacing.spacing2, end = SDSpacing.spacing1, top = 0.dp, bottom = 0.dp)
    max -> PaddingValues(
        start = SDSpacing.spacing1, end = SDSpacing.spacing2, top = 0.dp,
        bottom = 0.dp
    )
    else -> PaddingValues(start = SDSpacing.spacing1, end = SDSpacing.spacing1, top = 0.dp, bottom = 0.dp)
}

/**
 * Because onSizeChanged comes before the padding, it measures the padded size; that padding is
 * horizontal only, so the recorded height is unaffected.
 */
fun Modifier.minimumHeightModifier(state: MinimumHeightState, density: Density): Modifier =
    this.onSizeChanged {
        with(density) {
            val height = it.height.toDp()
            // A null minHeight counts as zero, so the first non-zero height is stored, and later
            // heights replace it only when they are taller.
            if (height > (state.minHeight ?: 0.dp)) {
                state.minHeight = height
            }
        }
    }.padding(PaddingValues(start = SDSpacing.spacing2, end = SDSpacing.spacing2))
