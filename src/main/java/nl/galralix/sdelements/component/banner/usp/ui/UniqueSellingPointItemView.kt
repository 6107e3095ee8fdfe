/*
 * Renders one unique-selling-point tile and its header from presentable models. USPItemView fills
 * the three slots of USPItemBuilder with the icon, title and description views. Each slot draws
 * its view only when the model supplies that part. Every text colour comes from the label's own
 * colour, converted through convertToColorAlpha, and all text is centred.
 */
package nl.galralix.sdelements.component.banner.usp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import nl.galralix.color.SDColor
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.sdelements.component.banner.usp.model.USPIconSizePresentable
import nl.galralix.sdelements.component.banner.usp.model.USPLabelPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPPresentable
import nl.galralix.sdelements.utils.ScreenInfo.ScreenType
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.DefaultHtmlTextView
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Generic slot layout. The Box takes the caller's modifier, and the inner Column fills its width
 * and stacks the icon, title and description from the top, centred horizontally. The slots run in
 * ColumnScope, so they can use Column-only modifiers such as align.
 */
@Composable
fun USPItemBuilder(
    iconBox: @Composable ColumnScope.() -> Unit,
    titleBox: @Composable ColumnScope.() -> Unit,
    descriptionBox: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            iconBox()
            titleBox()
            descriptionBox()
        }
    }
}

@Composable
fun USPItemView(
    uniqueSellingPoint: USPPresentable,
    modifier: Modifier,
    onClick: ((url: String) -> Unit)? = null,
) {
    // Each slot emits nothing when its data is null, so a missing part leaves neither content nor
    // a gap. The icon is drawn only when both icon and iconSize are present; a model with an icon
    // URL but no size shows no icon.
    USPItemBuilder(
        iconBox = {
            val icon = uniqueSellingPoint.icon
            val iconSize = uniqueSellingPoint.iconSize
            if (icon != null && iconSize != null) {
                USPIconView(
                    url = icon,
                    iconSize = iconSize
                )
                // This spacer sits inside the same check as the icon, so the gap before the title
                // appears only when an icon was drawn.
                Spacer(modifier = Modifier.size(SDSpacing.spacing2))
            }
        },
        titleBox = {
            val title = uniqueSellingPoint.title
            if (title != null) {
                USPTitleView(
                    title = title,
                    textStyle = SDTextStyle.componentTitle,
                    modifier = Modifier
                )
                // The description gets no trailing spacer, so nothing is added below the last
                // item.
                Spacer(modifier = Modifier.size(SDSpacing.spacing1))
            }
        },
        descriptionBox = {
            val description = uniqueSellingPoint.description
            if (description != null) {
                USPDescriptionView(
                    description = description,
                    textStyle = SDTextStyle.body,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = onClick
                )
            }
        },
        modifier = modifier
    )
}

@Composable
fun USPHeaderView(
    header: USPLabelPresentable,
    modifier: Modifier = Modifier,
    screenType: ScreenType = ScreenType.Compact
) {
    // The header style depends on screenType: Compact uses componentTitle, while Medium and
    // Expanded use titleBold. Either style is then recoloured with the header's colour and
    // centred.
    SDText(
        text = header.text,
        style = when (screenType) {
            ScreenType.Compact -> SDTextStyle.componentTitle
            ScreenType.Medium, ScreenType.Expanded -> SDTextStyle.titleBold
        }.modify(
            color = header.color.convertToColorAlpha(),
            textAlign = TextAlign.Center
        ),
        modifier = modifier
            .padding(SDSpacing.spacing2)
            .fillMaxWidth()
    )
}

@Composable
internal fun USPIconView(url: String, iconSize: USPIconSizePresentable, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The model's width and height are read directly as dp, so a size of 24 by 32 gives a 24.dp by
    // 32.dp box. FillHeight scales the image to that height, and the image fades in over 150 ms. A
    // null contentDescription marks the icon as decorative.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(url)
            .crossfade(150)
            .build(),
        contentDescription = null,
        modifier = modifier.size(iconSize.width.dp, iconSize.height.dp),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
internal fun USPTitleView(
    title: USPLabelPresentable,
    textStyle: SDTextStyle = SDTextStyle.componentTitle,
    modifier: Modifier
) {
    // The title's own colour replaces the colour in the given style.
    SDText(
        text = title.text,
        style = textStyle.modify(
            color = title.color.convertToColorAlpha(),
            textAlign = TextAlign.Center
        ),
        modifier = modifier
    )
}

@Composable
internal fun USPDescriptionView(
    description: USPLabelPresentable,
    textStyle: SDTextStyle = SDTextStyle.body.modify(
        color = SDColor.primaryText
    ),
    modifier: Modifier,
    onClick: ((url: String) -> Unit)? = null
) {
    // The colour is passed as an ARGB int through textColor, apart from the style. onClick is
    // passed on unchanged and receives a URL string.
    DefaultHtmlTextView(
        label = description.text,
        style = textStyle.modify(
            textAlign = TextAlign.Center
        ),
        textColor = description.color.convertToColorAlpha().toArgb(),
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
@Preview
fun USPHeaderPreview() {
    MaterialTheme {
    }
}

@Composable
@Preview
fun USPIconPreview() {
    MaterialTheme {
    }
}

@Composable
@Preview
fun USPTitlePreview() {
    MaterialTheme {
    }
}

@Composable
@Preview
fun USPCaptionPreview() {
    MaterialTheme {
    }
}

@Composable
@Preview
fun USPViewPreview() {
    MaterialTheme {
    }
}
