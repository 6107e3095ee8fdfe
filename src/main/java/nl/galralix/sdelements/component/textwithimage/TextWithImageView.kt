/*
 * Renders a content block with a title, an HTML description and an image that can carry an
 * overlaid button, arranged according to the presentable's alignment. TextWithImageView is the
 * entry point. For LEFT and RIGHT it measures the available width and picks a side-by-side row
 * above MOBILE_WIDTH; narrower widths and every other alignment use a stacked column. Both layouts
 * derive a screen type from the first measured width, and that screen type selects the title
 * style, the horizontal padding and the image height. Title, Description, Image and ImageView are
 * the shared pieces; button clicks receive the button's action link, and description clicks go to
 * onUrlClick.
 */
package nl.galralix.sdelements.component.textwithimage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import nl.galralix.color.SDColor
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.extension.emptyString
import nl.galralix.extension.setDealImageAspectRatio
import nl.galralix.sdelements.component.buttons.SDFilledButton
import nl.galralix.sdelements.component.textwithimage.model.TextWithImagePresentable
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.sizing.SDSize
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.DefaultHtmlTextView
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle
import nl.galralix.typography.TypographyConstants

@Composable
fun TextWithImageView(
    textWithImage: TextWithImagePresentable,
    onButtonClick: ((String) -> Unit)? = null,
    onUrlClick: ((String) -> Unit)? = null
) {

    // Both branches add the same vertical spacing2 padding, so only the arrangement differs
    // between them.
    when (textWithImage.alignment) {
        TextWithImagePresentable.TextWithImageAlignment.LEFT, TextWithImagePresentable.TextWithImageAlignment.RIGHT -> {
            // BoxWithConstraints is needed here because it exposes maxWidth to the content, which
            // drives the row-or-column choice below.
            BoxWithConstraints(
                modifier = Modifier
                    .padding(vertical = SDSpacing.spacing2, horizontal = 0.dp)
                    .wrapContentHeight()
            ) {
                // The comparison is strict, so a width exactly equal to MOBILE_WIDTH still gets
                // the stacked layout, and a narrow LEFT or RIGHT item falls into the else branch
                // of VerticalTextWithImage.
                if (maxWidth > TypographyConstants.MOBILE_WIDTH) {
                    HorizontalTextWithImage(
                        textWithImage = textWithImage,
                        onButtonClick = onButtonClick,
                        onUrlClick = onUrlClick
                    )
                } else {
                    VerticalTextWithImage(
                        textWithImage = textWithImage,
                        onButtonClick = onButtonClick,
                        onUrlClick = onUrlClick
                    )
                }
            }
        }
        // These alignments are always stacked whatever the width, so no constraints are measured
        // here.
        TextWithImagePresentable.TextWithImageAlignment.TOP, TextWithImagePresentable.TextWithImageAlignment.BOTTOM, TextWithImagePresentable.TextWithImageAlignment.INBETWEEN -> {
            Box(
                modifier = Modifier
                    .padding(vertical = SDSpacing.spacing2, horizontal = 0.dp)
            ) {
                VerticalTextWithImage(
                    textWithImage = textWithImage,
                    onButtonClick = onButtonClick,
                    onUrlClick = onUrlClick
                )
            }
        }
    }
}

/**
 * Loads desiredImageWidthUrl and overlays the optional button on it. The passed modifier styles
 * the bitmap, not the GlideImage.
 */
@Composable
fun Image(modifier: Modifier,
          textWithImage: TextWithImagePresentable,
          desiredImageWidthUrl: String,
          onButtonClick: ((String) -> Unit)? = null,
          isTablet: Boolean = false) {
    // Only the success slot is supplied, so the image, and the button over it, show up only once a
    // bitmap has loaded; a null bitmap renders nothing.
    GlideImage(
        imageModel = { desiredImageWidthUrl },
        modifier = Modifier.background(SDColor.white),
        success = { imageState ->
            val imageResult = imageState.imageBitmap

            if (imageResult != null) {
                // The Box lets the button sit on top of the image, aligned to its bottom centre.
                Box() {
                    // Off tablets the deal aspect ratio is added to the caller's modifier; on
                    // tablets the caller's modifier is used unchanged, for example a fixed tablet
                    // height.
                    ImageView(imageBitmap = imageResult, modifier = if(!isTablet) modifier.setDealImageAspectRatio() else modifier)

                    val button = textWithImage.button
                    button?.let {
                        // A click passes button.action.link to onButtonClick; when no callback was
                        // given, the click does nothing.
                        SDFilledButton(
                            label = button.label.text,
                            backgroundColor = button.backgroundColor.convertToColorAlpha(),
                            contentColor = button.label.color.convertToColorAlpha(),
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = SDSpacing.spacing2),
                            onClick = { onButtonClick?.invoke(button.action.link) }
                        )
                    }

                }
            }
        }
    )
}

@Composable
fun ImageView(imageBitmap: ImageBitmap, modifier: Modifier) {
    // The full name is needed because this package's own Image composable shares the simple name.
    androidx.compose.foundation.Image(
        bitmap = imageBitmap,
        contentDescription = "".emptyString(),
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun Title(modifier: Modifier, textWithImage: TextWithImagePresentable, isTablet: Boolean) {
    // A null title renders nothing and takes no space; callers still add their spacer after it.
    val title = textWithImage.title
    title?.let {
        // Tablets get componentTitleLarge and other screens componentTitle; the title's own colour
        // then overrides the style's colour.
        var textStyle = if (isTablet) SDTextStyle.componentTitleLarge else SDTextStyle.componentTitle
        SDText(text = title.text, style = textStyle.modify(color = title.color.convertToColorAlpha()), modifier = modifier)

    }
}

@Composable
fun Description(modifier: Modifier, textWithImage: TextWithImagePresentable, onClick: ((String) -> Unit)? = null) {
    // A null description renders nothing.
    val description = textWithImage.description
    description?.let {
        DefaultHtmlTextView(
            label = description.text,
            style = SDTextStyle.body,
            textColor = description.color.convertToColorAlpha().toArgb(),
            modifier = modifier,
            onClick = onClick
        )
    }
}

@Composable
fun HorizontalTextWithImage(
    textWithImage: TextWithImagePresentable,
    onButtonClick: ((String) -> Unit)?,
    onUrlClick: ((String) -> Unit)?) {

    // The constraints scope supplies maxWidth for the screen-type check.
    BoxWithConstraints(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // remember keeps the first measured width for the life of this composition, so the screen
        // type is not recomputed if the constraints later change.
        val width = remember { maxWidth }
        val screenType = remember { rememberScreenInfo(width) }
        // Tablets get wider side padding, spacing4, than other screens, spacing2; the gap between
        // image and text is spacing4 on every screen.
        val spacing = if (screenType.isTablet) SDSpacing.spacing4 else SDSpacing.spacing2
        // Without a weight the image and the text share the row 1:2
        val weight = textWithImage.weight ?: 1f
        // A given weight is read as a percentage of the row. For example, a weight of 30 leaves 70
        // for the text, a 30:70 split, while a missing weight falls back to 1 and 2.
        val textWeight = textWithImage.weight?.let { 100 - it } ?: 2f

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing, vertical = 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing4)
        )
        {
            // Only LEFT and RIGHT add children; any other alignment leaves the row empty.
            if (textWithImage.alignment == TextWithImagePresentable.TextWithImageAlignment.LEFT) {
               Column(
                   modifier = Modifier.weight(weight),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start) {
                    // The helper returns a function that is invoked with this BoxWithConstraints
                    // scope. A null onButtonClick is replaced with a no-op lambda.
                    BoxWithConstraints(modifier = Modifier) {
                        HorizontalTextWithImageLeftImage(
                            textWithImage = textWithImage,
                            onButtonClick = onButtonClick ?: {},
                            screenType = screenType
                        )(this)
                    }
               }

                // Text column: title, a spacing1 gap, then the description, all top-aligned next
                // to the image.
                Column(
                    modifier = Modifier.weight(textWeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    Title(Modifier, textWithImage = textWithImage, isTablet = screenType.isTablet)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithImage, onClick = onUrlClick)
                }
            } else if (textWithImage.alignment == TextWithImagePresentable.TextWithImageAlignment.RIGHT) {

                // For RIGHT the same two columns are emitted in reverse order, so the text comes
                // first and the image sits on the right.
                Column(
                    modifier = Modifier.weight(textWeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    Title(Modifier, textWithImage = textWithImage, isTablet = screenType.isTablet)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithImage, onClick = onUrlClick)
                }

                // The image column keeps the image weight even though it now comes second.
                Column(
                    modifier = Modifier.weight(weight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    BoxWithConstraints(modifier = Modifier) {
                        HorizontalTextWithImageRightImage(
                            textWithImage = textWithImage,
                            onButtonClick = onButtonClick ?: {},
                            screenType = screenType
                        )(this)
                    }
                }
            }
        }
    }
}

@Composable
fun VerticalTextWithImage(
    textWithImage: TextWithImagePresentable,
    onButtonClick: ((String) -> Unit)?,
    onUrlClick: ((String) -> Unit)?) {

    // wrapContentHeight lets the column's content decide the total height.
    BoxWithConstraints(
        modifier = Modifier.wrapContentHeight()
    ) {
        // As in the horizontal layout, the screen type is fixed from the first measured width.
        val width = remember { maxWidth }
        val screenType = remember { rememberScreenInfo(width) }

        // On tablets the image gets a fixed tabletImageHeight; elsewhere it only fills the width,
        // and its height is left to the image helpers.
        var modifier: Modifier
        if(screenType.isTablet) {
            modifier =  Modifier
                .fillMaxWidth()
                .height(SDSize.tabletImageHeight)
        }
        else {
            modifier = Modifier.fillMaxWidth()
        }

        // The side padding matches the horizontal layout: spacing4 on tablets and spacing2
        // elsewhere.
        var spacingModifier: Modifier
        if(screenType.isTablet) {
            spacingModifier = Modifier.padding(
                horizontal = SDSpacing.spacing4,
                vertical = 0.dp
            )
        }
        else {
            spacingModifier = Modifier.padding(
                horizontal = SDSpacing.spacing2,
                vertical = 0.dp
            )
        }

        Column(
            modifier = spacingModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {

            // Each branch emits the same pieces in a different order. The gap next to the image is
            // spacing2, and the gap between title and description is spacing1.
            when (textWithImage.alignment) {
                // TOP: image, then title, then description.
                TextWithImagePresentable.TextWithImageAlignment.TOP -> {

                    BoxWithConstraints(modifier = Modifier) {
                        VerticalTextWithImageTopImage(
                            imageModifier = modifier,
                            textWithImage = textWithImage,
                            onButtonClick = onButtonClick ?: {},
                            screenType = screenType
                        )(this)
                    }
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    Title(Modifier, textWithImage = textWithImage, isTablet = screenType.isTablet)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithImage, onClick = onUrlClick)
                }

                // BOTTOM: title and description first, with the image last.
                TextWithImagePresentable.TextWithImageAlignment.BOTTOM -> {

                    Title(Modifier, textWithImage = textWithImage, isTablet = screenType.isTablet)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithImage, onClick = onUrlClick)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    BoxWithConstraints(modifier = Modifier) {
                        VerticalTextWithImageBottomImage(
                            imageModifier = modifier,
                            textWithImage = textWithImage,
                            onButtonClick = onButtonClick ?: {},
                            screenType = screenType
                        )(this)
                    }
                }

                // INBETWEEN: the image separates the title from the description, with spacing2 on
                // both sides.
                TextWithImagePresentable.TextWithImageAlignment.INBETWEEN -> {

                    Title(Modifier, textWithImage = textWithImage, isTablet = screenType.isTablet)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    BoxWithConstraints(modifier = Modifier) {
                        VerticalTextWithImageInbetweenImage(
                            imageModifier = modifier,
                            textWithImage = textWithImage,
                            onButtonClick = onButtonClick ?: {},
                            screenType = screenType
                        )(this)
                    }
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    Description(Modifier, textWithImage, onClick = onUrlClick)
                }
                else -> {

                    // This branch covers LEFT and RIGHT when TextWithImageView chose the stacked
                    // layout on a narrow width. For example, a RIGHT item on a phone is drawn
                    // image first, like TOP, but through the fallback image helper.
                    BoxWithConstraints(modifier = Modifier) {
                        VerticalTextWithImageFallbackImage(
                            imageModifier = modifier,
                            textWithImage = textWithImage,
                            onButtonClick = onButtonClick ?: {},
                            screenType = screenType
                        )(this)
                    }
                    Spacer(modifier = Modifier.height(SDSpacing.spacing2))
                    Title(Modifier, textWithImage = textWithImage, isTablet = screenType.isTablet)
                    Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                    Description(Modifier, textWithImage, onClick = onUrlClick)
                }
            }
        }
    }
}
