/*
 * Draws a horizontally scrolling, snapping carousel of inspiration banner cards inside a column as
 * wide as the screen. InspirationBannerCarouselView only stacks three caller-supplied slots: the
 * carousel, a spacer and a dots indicator. BannerCarouselView is meant for the carousel slot and
 * is driven by a LazyListState the caller owns, so the same state can be read elsewhere, such as
 * for the dots. Each card gets padding based on its position in the list. One click listener per
 * banner is shared by the card and its button.
 */
package nl.galralix.sdelements.component.banner.inspiration.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.galralix.color.SDColor
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.extension.getValue
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable
import nl.galralix.sdelements.component.banner.inspiration.utils.InspirationSnapLayoutInfoProvider
import nl.galralix.sdelements.component.buttons.SDOutlinedButton
import nl.galralix.shapes.SDRadius
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.HtmlTextView
import nl.galralix.typography.SDTextStyle
import nl.galralix.typography.TypographyConstants

/**
 * The column is fixed to screenWidth, and the slots are drawn top to bottom in the order they are
 * called here, so swapping the calls reorders the layout.
 */
@Composable
fun InspirationBannerCarouselView(
    screenWidth: Dp,
    bannerCarouselView: @Composable (ColumnScope.() -> Unit),
    spacerView: @Composable (ColumnScope.() -> Unit),
    dotsIndicatorView: @Composable (ColumnScope.() -> Unit)
) {
    Column(
        modifier = Modifier.width(screenWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        bannerCarouselView()
        spacerView()
        dotsIndicatorView()
    }
}

/**
 * Lays out one card per banner in a LazyRow whose flings end on positions chosen by
 * InspirationSnapLayoutInfoProvider.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerCarouselView(
    lazyListState: LazyListState,
    inspirationBannerCardWidth: Dp,
    banners: List<InspirationBannerPresentable>,
    paddingFirstStartLastEnd: Dp,
    onClick: ((InspirationBannerPresentable) -> Unit)? = null,
) {
    // Keyed on lazyListState, so a new provider is created only when the caller passes a different
    // state object, not on every recomposition.
    val snapLayoutInfoProvider = remember(lazyListState) {
        InspirationSnapLayoutInfoProvider(lazyListState)
    }
    val behavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)

    LazyRow(
        state = lazyListState,
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = behavior,
    ) {
        // Each banner is added with its own item call and no key, and its padding is worked out
        // before the item is emitted.
        banners.forEachIndexed { index, banner ->
            val padding: PaddingValues = if (index == 0) {
                PaddingValues(start = paddingFirstStartLastEnd, end = SDSpacing.spacing1)
            } else if (index == banners.size - 1) {
                PaddingValues(start = SDSpacing.spacing1, end = paddingFirstStartLastEnd)
            } else {
                PaddingValues(start = SDSpacing.spacing1, end = SDSpacing.spacing1)
            }
            item {
                // Padding comes after width and height, so it eats into the fixed card size rather
                // than adding to it. Clip comes after padding, so the rounded corners sit on the
                // inner, padded area.
                Box(
                    modifier = Modifier
                        .width(inspirationBannerCardWidth)
                        .height(TypographyConstants.BANNER_CARD_HEIGHT)
                        .padding(padding)
                        .clip(RoundedCornerShape(SDRadius.radiusMedium)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Keyed on onClick and banner, so the same lambda is reused across
                    // recompositions until either changes. When onClick is null the listener does
                    // nothing.
                    val bannerOnClickListener: () -> Unit = remember(onClick, banner) {
                        {
                            onClick?.invoke(banner)
                        }
                    }

                    // Three content lambdas are passed in order: image, title, then button. Each
                    // one draws nothing when its banner field is null.
                    InspirationBannerCardView(
                        banner,
                        inspirationBannerCardWidth,
                        {
                            banner.imageUrl?.let {
                                InspirationBannerCardImage(
                                    url = it.getValue(true),
                                )
                            }
                        },
                        {
                            banner.title?.let {
                                // The remember is keyed on the title, so a different title is
                                // read again.
                                val bannerTitle = remember(it) { it.getValue(true) }
                                // Not keyed, so the style is read once for as long as this item
                                // stays composed.
                                val bannerTextStyle = remember { SDTextStyle.smallBannerTitle }

                                // The title is drawn twice: first a black copy shifted by 1dp at
                                // half opacity as a shadow, then the text in the style's own
                                // colour.
                                InspirationBannerTitle(
                                    titleBoxShadow = {
                                        HtmlTextView(
                                            label = bannerTitle,
                                            style = bannerTextStyle,
                                            textColor = SDColor.black.toArgb(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .fillMaxHeight()
                                                .offset(1.dp, 1.dp)
                                                .alpha(0.5f)
                                        )
                                    },
                                    titleBox = {
                                        HtmlTextView(
                                            label = bannerTitle,
                                            style = bannerTextStyle,
                                            textColor = bannerTextStyle.color.toArgb(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .fillMaxHeight()
                                        )
                                    }
                                )
                            }
                        },
                        {
                            // The button uses the same listener as the card, so both report the
                            // same banner, and the button's colour is used for both its content
                            // and its border.
                            banner.button?.let {
                                SDOutlinedButton(
                                    label = it.label,
                                    contentColor = convertToColorAlpha(it.color),
                                    borderColor = convertToColorAlpha(it.color),
                                    onClick = bannerOnClickListener
                                )
                            }
                        },
                        bannerOnClickListener
                    )
                }
            }
        }
    }
}
