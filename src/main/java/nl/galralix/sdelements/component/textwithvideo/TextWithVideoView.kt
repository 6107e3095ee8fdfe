/*
 * Renders a text-with-video block in Compose: an optional title, an optional HTML description and
 * a video slot. TextWithVideoView chooses the layout from the presentable's alignment. LEFT and
 * RIGHT sit side by side when the available width is above TypographyConstants.MOBILE_WIDTH and
 * stack otherwise, while TOP, BOTTOM and INBETWEEN always stack. Both layout functions derive a
 * screen type from the measured width once and use it for side padding and the title style. They
 * then order Title, Description and a placeholder slot by alignment, with onVideoClick taking a
 * video source string and onUrlClick going to the HTML description.
 */
package nl.galralix.sdelements.component.textwithvideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import nl.galralix.color.SDColor
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.extension.emptyString
import nl.galralix.extension.setVideoAspectRatio
import nl.galralix.sdelements.R
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoPresentable
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.DefaultHtmlTextView
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle
import nl.galralix.typography.TypographyConstants

/**
 * Entry point. It only routes to a layout and adds no content of its own, except the vertical
 * padding around the LEFT and RIGHT case.
 */
@Composable
fun TextWithVideoView(
    textWithVideo: TextWithVideoPresentable,
    onVideoClick: (String) -> Unit,
    onUrlClick: ((String) -> Unit)? = null
) {
    // Any alignment value not listed below falls into the empty else branch and renders nothing at
    // all.
    when (textWithVideo.alignment) {
        TextWithVideoPresentable.Alignment.LEFT,
        TextWithVideoPresentable.Alignment.RIGHT -> {
            // BoxWithConstraints exposes the incoming maxWidth so the layout can be chosen from
            // the space actually given to this block, not from the whole screen.
            BoxWithConstraints(
                Modifier
                    .padding(horizontal = 0.dp, vertical = SDSpacing.spacing2)
                    .wrapContentHeight()
            ) {
                // The comparison is strict, so a width exactly equal to MOBILE_WIDTH takes the
                // vertical branch. There, LEFT and RIGHT reach the else arm of
                // VerticalTextWithVideo's when.
                if (maxWidth > TypographyConstants.MOBILE_WIDTH) {
                    HorizontalTextWithVideo(textWithVideo, onVideoClick, onUrlClick)
                } else {
                    VerticalTextWithVideo(textWithVideo, onVideoClick, onUrlClick)
                }
            }
        }

        TextWithVideoPresentable.Alignment.TOP,
        TextWithVideoPresentable.Alignment.BOTTOM,
        TextWithVideoPresentable.Alignment.INBETWEEN -> {
            VerticalTextWithVideo(textWithVideo, onVideoClick, onUrlClick)
        }

        else -> {}
    }
}

/**
 * Video thumbnail. The outer GlideImage carries a white background and a click that reports
 * videoPresentable.src, not imageUrl, so the image shown and the video opened come from different
 * fields.
 */
@Composable
fun Placeholder(modifier: Modifier,
                textWithVideo: TextWithVideoPresentable,
                imageUrl: String,
                onClick: (String) -> Unit) {
    val clickableModifier = modifier
        .background(SDColor.white)
        .clickable(onClick = { onClick(textWithVideo.videoPresentable.src) })
    // Remembering the lambda keyed on imageUrl keeps the same model instance across recompositions
    // and creates a new one only when the URL changes.
    val imageModel = remember(imageUrl) {
        {
            imageUrl
        }
    }
    // Only the success slot is supplied. If the loaded state has no imageBitmap, the let is
    // skipped and nothing is drawn inside the clickable area.
    GlideImage(imageModel = imageModel, modifier = clickableModifier, success = { imageState ->
        imageState.imageBitmap?.let { bitmap ->
            Box() {
                // This uses the caller's modifier rather than clickableModifier. The caller's size and
                // aspect ratio apply to the bitmap, without a second background or click handler.
                Image(
                    bitmap = bitmap,
                    contentDescription = String().emptyString(),
                    modifier = modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(SDSpacing.spacing1)),
                    contentScale = ContentScale.Crop,
                )
                // The play icon is declared after the bitmap in the same Box, so it draws on top
                // and is centred over it.
                Image(
                    painter = painterResource(R.drawable.play),
                    contentDescription = String().emptyString(),
                    Modifier.align(Alignment.Center)
                )
            }
        }
    })
}

/**
 * Draws nothing when title is null. isTablet picks componentTitleLarge over componentTitle, and
 * the title's own colour is applied on top of either style.
 */
@Composable
fun Title(modifier: Modifier,
          textWithVideo: TextWithVideoPresentable,
          isTablet: Boolean) {
    textWithVideo.title?.let { title ->
        SDText(
            text = title.text,
            style = (if (isTablet) SDTextStyle.componentTitleLarge else SDTextStyle.componentTitle)
                .modify(color = title.color.convertToColorAlpha()),
            modifier = modifier
        )
    }
}

/**
 * Draws nothing when description is null. The colour is converted to an ARGB Int for
 * DefaultHtmlTextView, and onUrlClick, possibly null, is handed through unchanged.
 */
@Composable
fun Description(modifier: Modifier,
                textWithVideo: TextWithVideoPresentable,
                onUrlClick: ((String) -> Unit)?) {
    textWithVideo.description?.let { description ->
        DefaultHtmlTextView(
            label = description.text,
            style = SDTextStyle.body,
            textColor = description.color.convertToColorAlpha().toArgb(),
            modifier = modifier,
            onClick = onUrlClick
        )
    }
}

/**
 * Side-by-side layout. The video column has weight 1 and the text column weight 2, so they split
 * the width left after padding and the spacing4 gap as 1:2. With 300dp remaining, the video gets
 * 100dp and the text 200dp.
 */
@Composable
fun HorizontalTextWithVideo(
    textWithVideo: TextWithVideoPresentable,
    onVideoClick: (String) -> Unit,
    onUrlClick: ((String) -> Unit)?
) {
    BoxWithConstraints(
        Modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // remember has no key, so width is captured at first composition and kept even if the
        // constraints later change while this stays composed.
        val width = remember { maxWidth }
        // screenType is computed once from that captured width, so the padding and title style
        // stay fixed for the life of this composition.
        val screenType = remember { rememberScreenInfo(width) }
        // The same value is used for start and end padding of the row.
        val spacing = if (isTablet(screenType)) SDSpacing.spacing4 else SDSpacing.spacing2
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing, end = spacing),
            horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing4),
            verticalAlignment = Alignment.Top,
        ) {
            // Only LEFT and RIGHT produce content here; any other alignment leaves the Row empty.
            // TextWithVideoView routes only those two values to this function.
            if (textWithVideo.alignment == TextWithVideoPresentable.Alignment.LEFT) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BoxWithConstraints {
                        // The factory's result is invoked with this BoxWithConstraints scope,
                        // giving it the constraints of the weight-1 column it sits in.
                        HorizontalTextWithVideoLeftPlaceholder(textWithVideo, onVideoClick)(this)
                    }
                }
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and Description get a plain Modifier, so they fill only what their
                    // column allows, separated by a spacing1 gap.
                    Title(Modifier, textWithVideo, isTablet(screenType))
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithVideo, onUrlClick)
                }
            } else if (textWithVideo.alignment == TextWithVideoPresentable.Alignment.RIGHT) {
                // RIGHT mirrors LEFT: the weight-2 text column comes first and the weight-1 video
                // column second.
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Title(Modifier, textWithVideo, isTablet(screenType))
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithVideo, onUrlClick)
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BoxWithConstraints {
                        HorizontalTextWithVideoRightPlaceholder(textWithVideo, onVideoClick)(this)
                    }
                }
            }
        }
    }
}

/**
 * Stacked layout used for TOP, BOTTOM and INBETWEEN, and for LEFT and RIGHT on narrow widths. Only
 * the order of the title, description and video slot changes between cases.
 */
@Composable
fun VerticalTextWithVideo(
    textWithVideo: TextWithVideoPresentable,
    onVideoClick: (String) -> Unit,
    onUrlClick: ((String) -> Unit)?
) {
    BoxWithConstraints(Modifier.wrapContentHeight()) {
        val width = remember { maxWidth }
        val screenType = remember { rememberScreenInfo(width) }
        // Shared only with the placeholder factories: full width plus setVideoAspectRatio. The
        // text composables do not use it.
        val modifier = Modifier
            .fillMaxWidth()
            .setVideoAspectRatio()
        // Tablet screens get spacing4 on both sides, others spacing2, matching the horizontal
        // layout's rule.
        Column(
            modifier = if (isTablet(screenType))
                Modifier.padding(start = SDSpacing.spacing4, end = SDSpacing.spacing4)
             else {
                    Modifier.padding(start = SDSpacing.spacing2, end = SDSpacing.spacing2)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (textWithVideo.alignment) {
                // Video first, then a spacing2 gap, then the title and description separated by
                // spacing1.
                TextWithVideoPresentable.Alignment.TOP -> {
                    BoxWithConstraints {
                        VerticalTextWithVideoTopPlaceholder(modifier, textWithVideo, onVideoClick)(this)
                    }
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    Title(Modifier, textWithVideo, isTablet(screenType))
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithVideo, onUrlClick)
                }

                // The text comes first, and the spacing2 gap separates it from the video below.
                TextWithVideoPresentable.Alignment.BOTTOM -> {
                    Title(Modifier, textWithVideo, isTablet(screenType))
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithVideo, onUrlClick)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    BoxWithConstraints {
                        VerticalTextWithVideoBottomPlaceholder(modifier, textWithVideo, onVideoClick)(this)
                    }
                }

                // The video sits between title and description, with a spacing2 gap on each side
                // and none between the two text parts.
                TextWithVideoPresentable.Alignment.INBETWEEN -> {
                    Title(Modifier, textWithVideo, isTablet(screenType))
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    BoxWithConstraints {
                        VerticalTextWithVideoInbetweenPlaceholder(modifier, textWithVideo, onVideoClick)(this)
                    }
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    Description(Modifier, textWithVideo, onUrlClick)
                }

                else -> {
                    // Reached by LEFT and RIGHT when the width is at or below MOBILE_WIDTH. It
                    // follows the TOP order but uses its own placeholder factory.
                    BoxWithConstraints {
                        VerticalTextWithVideoFallbackPlaceholder(modifier, textWithVideo, onVideoClick)(this)
                    }
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    Title(Modifier, textWithVideo, isTablet(screenType))
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithVideo, onUrlClick)
                }
            }
        }
    }
}
