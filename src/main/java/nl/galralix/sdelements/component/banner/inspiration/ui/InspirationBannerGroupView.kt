/*
 * Lays out inspiration banners as a grid: each entry in rows becomes one horizontal row, and each
 * banner in it becomes one equal-width card. The screen width, less the side padding, is shared
 * among the banners of a row. The same remembered click lambda serves both the card and its
 * optional outlined button. The optional image, title and button are passed as content slots, and
 * isMobile picks the image and title values and the title text style.
 */
package nl.galralix.sdelements.component.banner.inspiration.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.extension.getValue
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerRowPresentable
import nl.galralix.sdelements.component.buttons.SDOutlinedButton
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.HtmlTextView
import nl.galralix.typography.SDTextStyle

/**
 * This group of Inspiration Banners distributes the banners in [InspirationBannerRowPresentable] between rows and columns.
 */
@Composable
fun InspirationBannerGroupView(
    isMobile: Boolean = false,
    rows: List<InspirationBannerRowPresentable<InspirationBannerPresentable>>,
    paddingStartEndView: Dp,
    onClick: ((InspirationBannerPresentable) -> Unit)? = null,
) {
    // Uses the screen width from the configuration rather than a measured parent width. For
    // example, a 360dp screen with 16dp side padding leaves 360 - 32 = 328dp to share among a
    // row's banners.
    val availableWidth = LocalConfiguration.current.screenWidthDp.dp - (paddingStartEndView * 2)
    // Stacks the rows from top to bottom, aligned to the start.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row splits that width, less the spacing4 gaps between its banners, evenly between
        // them, so two banners each get half of what remains after one gap.
        rows.forEach { item ->
            val cardWidth = (availableWidth - SDSpacing.spacing4 * (item.size - 1)) / item.size
            // The start and end padding equals paddingStartEndView, which matches the amount
            // subtracted at the top. The spacedBy gap is the same spacing4 taken out for each gap
            // in cardWidth, so the cards and gaps fill exactly the padded width. Every row,
            // including the last, gets spacing4 below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = paddingStartEndView,
                        top = 0.dp,
                        end = paddingStartEndView,
                        bottom = SDSpacing.spacing4,
                    ),
                horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The lambda is keyed on onClick and banner, so it keeps the same instance across
                // recompositions until one of them changes. When onClick is null, calling it does
                // nothing.
                item.forEach { banner ->
                    val bannerOnClickListener: () -> Unit = remember(onClick, banner) {
                        { onClick?.invoke(banner) }
                    }
                    // Passes the banner, the width computed for its row, the image, title and
                    // button slots in that order, and the shared click lambda.
                    InspirationBannerCardView(
                        banner,
                        cardWidth,
                        {
                            // With no imageUrl the image slot draws nothing; otherwise getValue
                            // chooses the value for the current isMobile.
                            banner.imageUrl?.let { InspirationBannerCardImage(it.getValue(isMobile)) }
                        },
                        {
                            // With no title the title slot is empty. The resolved text and the
                            // style are remembered, so they are only recomputed when title or
                            // isMobile changes.
                            banner.title?.let { title ->
                                val bannerTitle = remember(title, isMobile) { title.getValue(isMobile) }
                                val style = remember(isMobile) { if (isMobile) SDTextStyle.smallBannerTitle else SDTextStyle.bannerTitle }
                                // Both layers render the same text in the same style. The shadow
                                // layer is black, shifted 1dp right and 1dp down, and drawn at
                                // half opacity. The main layer uses the title's own color.
                                InspirationBannerTitle(
                                    titleBoxShadow = {
                                        HtmlTextView(
                                            label = bannerTitle,
                                            style = style,
                                            textColor = SDColor.black.toArgb(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .fillMaxHeight()
                                                .offset(x = 1.dp, y = 1.dp)
                                                .alpha(.5f),
                                        )
                                    },
                                    titleBox = {
                                        HtmlTextView(
                                            label = bannerTitle,
                                            style = style,
                                            textColor = title.color.convertToColorAlpha().toArgb(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .fillMaxHeight(),
                                        )
                                    },
                                )
                            }
                        },
                        {
                            // The button uses one color for both its border and its content. It
                            // shares the card's click lambda, so either tap reports the same
                            // banner.
                            banner.button?.let { button ->
                                SDOutlinedButton(
                                    label = button.label,
                                    borderColor = button.color.convertToColorAlpha(),
                                    contentColor = button.color.convertToColorAlpha(),
                                    onClick = bannerOnClickListener,
                                )
                            }
                        },
                        bannerOnClickListener,
                    )
                }
            }
        }
    }
}
