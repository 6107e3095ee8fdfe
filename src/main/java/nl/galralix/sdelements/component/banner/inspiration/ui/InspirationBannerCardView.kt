/*
 * Composables that build an inspiration banner card. Each card is a fixed-height, rounded box
 * tinted with the banner's background color. InspirationBannerCardView fills the
 * InspirationBannerCard shell with three slot lambdas: an image anchored bottom-right, plus a
 * title and a button stacked on the left. The image and title helpers are building blocks callers
 * can pass into those slots. Each title overload layers a shadow beneath the text by drawing it
 * first in the same Box.
 */
package nl.galralix.sdelements.component.banner.inspiration.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import nl.galralix.color.SDColor
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable
import nl.galralix.shapes.SDRadius
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.HtmlTextView
import nl.galralix.typography.SDTextStyle
import nl.galralix.typography.TypographyConstants

@Composable
fun InspirationBannerCardView(
    banner: InspirationBannerPresentable,
    width: Dp,
    imageBox: @Composable BoxScope.() -> Unit,
    titleBox: @Composable BoxScope.() -> Unit,
    buttonBox: @Composable BoxScope.() -> Unit,
    onClick: (() -> Unit)? = null
) {
    InspirationBannerCard(banner = banner, width = width, onClick = onClick) {
        // The image Box is emitted before the Column, so the title and button draw on top of the
        // image wherever they overlap.
        Box(modifier = Modifier.align(Alignment.BottomEnd)) {
            imageBox()
        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(SDSpacing.spacing2),
            verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing1),
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the title all the height the button does not use, which pushes the
            // button to the bottom padding edge. The 0.75 width keeps the title out of the right
            // quarter of the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .weight(1f, fill = true)
            ) {
                titleBox()
            }
            Box{
                buttonBox()
            }
        }
    }
}


@Composable
fun InspirationBannerCard(
    banner: InspirationBannerPresentable,
    width: Dp,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .width(width)
            .height(TypographyConstants.BANNER_CARD_HEIGHT)
            .clip(RoundedCornerShape(SDRadius.radiusMedium))
            .background(banner.backgroundColor.convertToColorAlpha())
            .clickable {
                onClick?.invoke()
            }
    ) {
        content()
    }
}

@Composable
fun InspirationBannerCardImage(url: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // The image fades in over 150 milliseconds once it loads.
    val request = ImageRequest.Builder(context = context)
        .data(url)
        .crossfade(150)
        .build()

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.fillMaxHeight(),
        contentScale = ContentScale.FillHeight
    )
}
@Composable
fun InspirationBannerTitle(text: String, style: SDTextStyle, modifier: Modifier = Modifier) {
    // Both copies share the caller's modifier, so they lay out at the same spot. The black copy
    // adds a 1dp offset and half alpha to read as a drop shadow. The styled copy is drawn last,
    // which puts it on top.
    Box {
        // Shadow
        HtmlTextView(
            label = text,
            style = style,
            textColor = SDColor.black.toArgb(),
            modifier = modifier
                .offset(x = 1.dp, y = 1.dp)
                .alpha(0.5f)
        )

        HtmlTextView(
            label = text,
            style = style,
            textColor = style.color.toArgb(),
            modifier = modifier
        )
    }
}
@Composable
fun InspirationBannerTitle(
    titleBoxShadow: @Composable BoxScope.() -> Unit,
    titleBox: @Composable BoxScope.() -> Unit,
) {
    // The shadow slot is invoked first, so titleBox draws over it.
    Box {
        titleBoxShadow()
        titleBox()
    }
}
