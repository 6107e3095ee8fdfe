/*
 * Draws a promotional banner: an image cropped into a grey, rounded box at a 2:1 ratio, with a
 * centred title and subtitle stacked over it. ImageBannerView measures the width it is given to
 * choose side padding, makes the box clickable when a button is present, and hands the image to
 * imageBannerContent and the text to Title and Subtitle. Each of these reads the orientation
 * itself, taking the desktop variant in landscape and the mobile variant otherwise. Title also
 * keeps a font-size state that its own layout callback can lower after the first measure.
 */
package nl.galralix.sdelements.component.banner.imagebanner.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.galralix.color.SDColor
import nl.galralix.extension.conditional
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerPresentable
import nl.galralix.sdelements.component.image.SDImageView
import nl.galralix.sdelements.utils.ImageUrl
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.DefaultHtmlTextViewWithEllipsis
import nl.galralix.typography.SDFontSize
import nl.galralix.typography.SDTextStyle

@Composable
fun ImageBannerView(
    imageBannerPresentable: ImageBannerPresentable,
    onClick: (deeplink: String) -> Unit
) {

    val orientation = LocalConfiguration.current.orientation
    // Only landscape selects the desktop image; portrait and any other orientation value fall back
    // to the mobile one. A missing image object leaves imageUrl null.
    val imageUrl = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        imageBannerPresentable.image?.desktop
    } else {
        imageBannerPresentable.image?.mobile
    }

    BoxWithConstraints(
        modifier = Modifier
            .padding(vertical = SDSpacing.spacing2)
    ) {

        // The width follows maxWidth on every composition, so later changes update it and the
        // screen type derived from it.
        val containerWidth = maxWidth

        // Keyed on the width, this is computed again whenever the width changes.
        val screenType = remember(containerWidth) { rememberScreenInfo(containerWidth) }
        // Tablet-sized widths get spacing4 on each side and all others get spacing2, so the
        // banner's width is the container width minus twice that value.
        val horizontalSpacing = if (screenType.isTablet()) SDSpacing.spacing4 else SDSpacing.spacing2

        // The size comes from fillMaxWidth, heightIn and aspectRatio together: a 360dp-wide box is
        // laid out 180dp tall, and the height is never allowed past 400dp.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(start = horizontalSpacing, end = horizontalSpacing)
                .clip(RoundedCornerShape(SDSpacing.spacing1))
                .background(SDColor.grey)
                .fillMaxWidth()
                .conditional(
                    imageBannerPresentable.button != null
                ) {
                    // Clickability depends on button being present, but the click itself forwards
                    // action's link, and it does nothing when that link is null.
                    imageBannerClickHandler(imageBannerPresentable, onClick)
                }
                .heightIn(min = 0.dp, max = 400.dp)
                .aspectRatio(2f)
        ) {
            // With no URL the grey background shows through and only the text is drawn.
            if(imageUrl != null) {
                // The inner BoxWithConstraints supplies the banner box's own maxWidth, so the
                // image is requested at the width it will actually fill.
                BoxWithConstraints {
                    imageBannerContent(imageUrl = imageUrl)
                }
            }
            Box(modifier = Modifier.fillMaxWidth()){
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SDSpacing.spacing1)
                ) {
                    val (titleRef, subtitleRef) = createRefs()

                    // The title is pinned to the top and centred. When there is no title, this Box
                    // has no content, so the subtitle moves up to the top.
                    Box(modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }) {
                        Title(imageBannerPresentable)
                    }

                    // The subtitle is chained to the title's bottom edge, which keeps the two
                    // stacked even when the title wraps onto several lines.
                    Subtitle(
                        modifier = Modifier.constrainAs(subtitleRef) {
                            top.linkTo(titleRef.bottom)
                            centerHorizontallyTo(parent)
                        },
                        imageBannerPresentable = imageBannerPresentable,
                        onClick = onClick
                    )
                }
             }
        }
    }
}

/**
 * Makes the banner open its action's link; a banner without an action does nothing.
 */
private fun Modifier.imageBannerClickHandler(
    imageBannerPresentable: ImageBannerPresentable,
    onClick: (deeplink: String) -> Unit
): Modifier = clickable { imageBannerPresentable.action?.link?.let(onClick) }

/**
 * The banner image filling the box, requested at the width the box allows.
 */
@Composable
private fun BoxWithConstraintsScope.imageBannerContent(imageUrl: String) {
    // Crop fills the whole box and trims whatever overflows the 2:1 frame, so images with other
    // ratios do not leave gaps.
    SDImageView(
        modifier = Modifier.fillMaxSize(),
        url = ImageUrl.getImageUrlWithDesiredWidth(maxWidth, imageUrl),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun Title(imageBannerPresentable: ImageBannerPresentable, maxLines: Int = 3) {
    // A null title emits nothing at all.
    imageBannerPresentable.title?.let { title ->
        val orientation = LocalConfiguration.current.orientation
        val text = when(orientation){
            Configuration.ORIENTATION_LANDSCAPE -> {
                title.desktop
            }
            else -> {
                title.mobile
            }
        }
        // The remember is not keyed, so once the size has dropped to title it stays there for this
        // composition, even if the text later gets shorter. Setting the same smaller value again
        // on a later layout causes no further recomposition.
        var titleSize by remember { mutableStateOf(SDFontSize.titleLarge) }
        DefaultHtmlTextViewWithEllipsis(
            modifier = Modifier,
            label = text,
            textColor = title.color.convertToColorAlpha().toArgb(),
            style = SDTextStyle.componentTitleLarge.modify(
                fontSize = titleSize,
                color = title.color.convertToColorAlpha(),
                textAlign = TextAlign.Center,
                maxLines = maxLines
            ),
            onTextLayout = { textLayoutResult ->
                // Shrink the title when it wraps onto more than one line
                if (textLayoutResult.lineCount > 1) titleSize = SDFontSize.title
            }
        )
    }
}

@Composable
fun Subtitle(modifier: Modifier, imageBannerPresentable: ImageBannerPresentable, onClick: ((String) -> Unit)?){
    // Without a subtitle, neither the spacer nor the text is emitted.
    imageBannerPresentable.subtitle?.let { title ->
        Spacer(modifier = Modifier.height(SDSpacing.spacing1))

        val orientation = LocalConfiguration.current.orientation

        val text = when(orientation){
            Configuration.ORIENTATION_LANDSCAPE -> {
                title.desktop
            }
            else -> {
                title.mobile
            }
        }

        // Because let is inline, this return leaves Subtitle itself. The value it carries is Unit.
        // The text is limited to two lines at weight 500, and onClick is passed through to the
        // text view.
        return DefaultHtmlTextViewWithEllipsis(
            modifier = modifier.padding(top = SDSpacing.spacing1),
            label = text,
            textColor = title.color.convertToColorAlpha().toArgb(),
            style = SDTextStyle.title
                .modify(
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                ),
            onClick = onClick,
        )
    }
}
