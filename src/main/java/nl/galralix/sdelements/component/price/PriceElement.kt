/*
 * Renders a price row in Compose: an optional prefix, a price body, an optional suffix and an
 * optional tappable info icon, laid out side by side with half spacing between them. The
 * presentable overload forwards to the parameter overload, which picks the shared
 * prefix/suffix/icon colour and hands the body to Price. Price branches on type: IN_BANNER draws a
 * rounded, coloured banner with white title text, while every other type takes its sizes from
 * getPriceStyle and its colour from the infix. Strings for which isDecimalNumber holds go through
 * SplitPriceText, which draws the whole part large and the separator plus fraction smaller on a
 * shared baseline; other strings are drawn whole by DefaultPriceText. Two previews render mock
 * data formatted for the nl-NL locale.
 */
package nl.galralix.sdelements.component.price

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import nl.galralix.color.SDColor
import nl.galralix.extension.isDecimalNumber
import nl.galralix.sdelements.R
import nl.galralix.sdelements.component.price.mock.PriceElementMockDataProvider
import nl.galralix.sdelements.extension.formatCurrency
import nl.galralix.shapes.SDRadius
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDFontSize
import nl.galralix.typography.SDLineHeight
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Passes every field of the presentable on unchanged, so a null in the presentable reaches the
 * other overload as null and its defaults are not applied; a null preAndSuffixColor still falls
 * back to the type default there.
 */
@Composable
fun PriceElement(presentable: PriceElementPresentable) {
    PriceElement(
        type = presentable.type,
        prefix = presentable.prefix,
        infix = presentable.infix,
        price = presentable.price,
        label = presentable.label,
        suffix = presentable.suffix,
        preAndSuffixColor = presentable.preAndSuffixColor,
        textColor = presentable.textColor,
        hasIcon = presentable.hasIcon,
        onClick = presentable.onClick,
    )
}

@Composable
fun PriceElement(
    type: PriceElementType,
    prefix: String? = null,
    infix: String? = null,
    price: String? = null,
    label: String? = null,
    suffix: String? = null,
    preAndSuffixColor: Color? = null,
    textColor: Color = SDColor.price,
    hasIcon: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // A null preAndSuffixColor falls back to white on a banner and greyInput otherwise; the one
    // colour is shared by the prefix, the suffix and the icon.
    val defaultPreAndSuffixColor =
        if (type == PriceElementType.IN_BANNER) SDColor.white else SDColor.greyInput
    val setPreAndSuffixColor: Color = preAndSuffixColor ?: defaultPreAndSuffixColor

    // wrapContentWidth lets the element take only the width its children need instead of filling
    // the parent.
    BoxWithConstraints(
        modifier = Modifier.wrapContentWidth(),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacingHalf),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // A null prefix or suffix leaves its slot out entirely, so spacedBy adds no gap for
            // it; Price is always composed, though it may draw nothing.
            if (prefix != null) {
                Prefix(prefix, setPreAndSuffixColor)
            }
            Price(type, infix, price, label, textColor)
            if (suffix != null) {
                Suffix(suffix, setPreAndSuffixColor)
            }
            // The icon is shown only when hasIcon is true; it stays tappable even when onClick is
            // null, and a tap then does nothing.
            if (hasIcon) {
                Icon(setPreAndSuffixColor, onClick)
            }
        }
    }

}

@Composable
fun Prefix(
    prefix: String,
    prefixColor: Color,
) {
    SDText(
        text = prefix,
        style = SDTextStyle.body.modify(
            lineHeight = SDLineHeight.body,
            color = prefixColor,
        ),
    )
}

@Composable
fun Price(
    type: PriceElementType,
    infix: String?,
    price: String?,
    label: String?,
    textColor: Color,
) {
    // On a banner with both label and price null, nothing is drawn for the body.
    if (type == PriceElementType.IN_BANNER) {
        // The banner shows the label when there is one, otherwise the price
        label?.let { PriceBanner(label, infix) } ?: price?.let { PriceBanner(price, infix) }
    } else {
        PriceText(type, infix, price, label, textColor)
    }
}

@Composable
fun Suffix(
    suffix: String,
    suffixColor: Color,
) {
    SDText(
        text = suffix,
        style = SDTextStyle.body.modify(
            lineHeight = SDLineHeight.body,
            color = suffixColor,
        )
    )
}

@Composable
fun Icon(
    iconColor: Color = SDColor.greyInput,
    onClick: (() -> Unit)? = null,
) {
    // Clipping to a circle before clickable keeps the touch ripple round instead of square.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .clickable { onClick?.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        // The image has no content description, so accessibility services give it no spoken label.
        Image(
            painter = painterResource(id = R.drawable.info_icon),
            null,
            modifier = Modifier.padding(3.dp),
            colorFilter = ColorFilter.tint(
                iconColor
            )
        )
    }
}

@Composable
fun PriceText(
    type: PriceElementType,
    infix: String?,
    price: String?,
    label: String?,
    textColor: Color,
) {
    val priceStyle = getPriceStyle(type)

    // A "-" infix shows the text in the price colour
    var modifiedTextColor = SDColor.green
    // The result is SDColor.price for a "-" infix and textColor for any other infix or for no
    // infix, so the green start value never reaches the screen.
    if (infix != null) {
        when (infix) {
            "-" -> modifiedTextColor = SDColor.price
            else -> modifiedTextColor = textColor
        }
    } else {
        modifiedTextColor = textColor
    }

    // A label replaces the price: the price is drawn only when label is null, and when both are
    // null nothing is drawn.
    if (label != null) {
        SDText(
            text = label,
            style = priceStyle.style.modify(
                color = modifiedTextColor
            ),
        )
    }

    if (label == null && price != null) {
        // Decimal prices pass the infix on to SplitPriceText, which draws it itself; other prices
        // get the infix drawn here with a half-spacing gap after it.
        if (price.isDecimalNumber()) {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally)
            ) {
                SplitPriceText(
                    price,
                    modifiedTextColor,
                    priceStyle.style,
                    priceStyle.splitSizeFirst,
                    priceStyle.splitSizeSecond,
                    priceStyle.splitLineHeightFirst,
                    priceStyle.splitLineHeightSecond,
                    infix
                )
            }
        } else {
            if (infix != null) {
                SDText(
                    text = infix,
                    style = priceStyle.style.modify(color = modifiedTextColor),
                    modifier = Modifier.padding(end = SDSpacing.spacingHalf),
                )
            }
            DefaultPriceText(price, priceStyle.style.modify(color = modifiedTextColor))
        }
    }
}

/**
 * Draws a small-radius banner in priceColor with its own padding; the split branch relies on
 * SplitPriceText's white default colour, and the plain branch sets white explicitly, so banner
 * text is white either way.
 */
@Composable
fun PriceBanner(text: String, infix: String?) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(SDRadius.radiusSmall))
            .background(SDColor.priceColor)
            .padding(horizontal = SDSpacing.spacing1, vertical = SDSpacing.spacingHalf),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
    ) {
        if (text.isDecimalNumber()) {
            SplitPriceText(
                text,
                textStyle = SDTextStyle.titleBold.modify(fontSize = SDFontSize.title),
                splitSizeFirst = SDFontSize.title,
                splitSizeSecond = SDFontSize.body,
                splitLineHeightFirst = SDLineHeight.titleLarge,
                splitLineHeightSecond = SDLineHeight.body,
                infix = infix
            )
        } else {
            if (infix != null) {
                SDText(
                    text = infix,
                    style = SDTextStyle.titleBold.modify(
                        fontSize = SDFontSize.title,
                        color = Color.White
                    ),
                    modifier = Modifier.padding(end = SDSpacing.spacingHalf),
                )
            }
            DefaultPriceText(
                text,
                SDTextStyle.titleBold.modify(
                    fontSize = SDFontSize.title,
                    color = Color.White
                )
            )
        }
    }
}

/**
 * The separator stays with the second part: "1.397,00" has a comma at index 5 and splits into
 * "1.397" and ",00", while "12.50" has no comma and splits at the dot into "12" and ".50". If the
 * text has neither character, nothing is drawn, not even the infix.
 */
@Composable
fun SplitPriceText(
    text: String,
    textColor: Color = Color.White,
    textStyle: SDTextStyle,
    splitSizeFirst: TextUnit,
    splitSizeSecond: TextUnit,
    splitLineHeightFirst: TextUnit,
    splitLineHeightSecond: TextUnit,
    infix: String?,
    decimalPriceAlignment: DecimalPriceAlignment = DecimalPriceAlignment.BASELINE,
) {
    // Split at the decimal separator; a comma takes precedence over a dot
    val commaIndex = text.indexOf(",")
    val dotIndex = text.indexOf(".")
    // This reduces to commaIndex when a comma exists and dotIndex otherwise, which is already -1
    // when there is no dot.
    val decimalCharPos =
        if (commaIndex == -1) if (dotIndex != -1) dotIndex else -1 else commaIndex
    if (decimalCharPos != -1) {
        val firstSubstring: String = text.substring(0, decimalCharPos)
        val secondSubstring: String = text.substring(decimalCharPos, text.length)
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // The infix uses the first part's size and line height, but it keeps the row's top
            // alignment and is not baseline-aligned.
            if (infix != null) {

                SDText(
                    text = infix,
                    style = textStyle.modify(
                        fontSize = splitSizeFirst,
                        color = textColor,
                        lineHeight = splitLineHeightFirst,
                    ),
                    modifier = Modifier.padding(end = SDSpacing.spacingHalf),
                )
            }

            // The whole part and the BASELINE fraction both use alignByBaseline, so the smaller
            // fraction sits on the baseline of the larger digits instead of at the top of the row.
            SDText(
                text = firstSubstring,
                style = textStyle.modify(
                    fontSize = splitSizeFirst,
                    color = textColor,
                    lineHeight = splitLineHeightFirst,
                ),
                modifier = Modifier.alignByBaseline()
            )

            SDText(
                text = secondSubstring,
                style = textStyle.modify(
                    fontSize = splitSizeSecond,
                    color = textColor,
                    lineHeight = splitLineHeightSecond,
                ),
                modifier = Modifier.then(
                    when (decimalPriceAlignment) {
                        DecimalPriceAlignment.BASELINE -> {
                            Modifier.alignByBaseline()
                        }

                        // CENTER centres the fraction vertically against the row instead of
                        // sharing the whole part's baseline.
                        DecimalPriceAlignment.CENTER -> {
                            Modifier.align(Alignment.CenterVertically)
                        }
                    }
                ),
            )
        }
    }
}

@Composable
fun DefaultPriceText(text: String, textStyle: SDTextStyle) {
    SDText(
        text = text,
        style = textStyle,
    )
}

/**
 * Maps each type to a text style plus the sizes and line heights SplitPriceText uses for the two
 * parts. Any type other than L, M and S, IN_BANNER among them, gets the same values as S.
 */
fun getPriceStyle(type: PriceElementType): PriceStyle {
    return when (type) {
        PriceElementType.L -> PriceStyle(
            SDTextStyle.priceL,
            SDTextStyle.priceL.fontSize,
            SDFontSize.title,
            40.sp,
            SDLineHeight.title,
        )

        PriceElementType.M -> PriceStyle(
            SDTextStyle.priceM,
            SDTextStyle.priceM.fontSize,
            SDFontSize.body,
            SDLineHeight.body,
            SDLineHeight.body,
        )

        PriceElementType.S -> PriceStyle(
            SDTextStyle.priceS,
            SDTextStyle.priceS.fontSize,
            SDFontSize.bodySmall,
            SDLineHeight.body,
            SDLineHeight.body,
        )

        else -> PriceStyle(
            SDTextStyle.priceS,
            SDTextStyle.priceS.fontSize,
            SDFontSize.bodySmall,
            SDLineHeight.body,
            SDLineHeight.body,
        )
    }
}

@Composable
@Preview(
    name = "Price element",
    showBackground = false
)
/**
 * Builds mock data for 139700.0 and formats it as currency in the nl-NL locale; infix and label
 * are not passed, so both stay null.
 */
fun PriceElementPreview() {

    val priceElementData =
        PriceElementMockDataProvider.priceWithBanner(139700.0, null)

    // The context is read here in composable scope, because the click lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current

    PriceElement(
        type = priceElementData.type,
        prefix = priceElementData.prefix.text,
        price = priceElementData.price?.formatCurrency(locale = Locale("nl", "NL")),
        suffix = priceElementData.suffix?.text,
        hasIcon = priceElementData.hasIcon,
        onClick = {
            Toast.makeText(context, "You clicked the info icon", Toast.LENGTH_SHORT).show()
        }
    )
}

@Composable
@Preview(
    name = "Price element background",
    showBackground = false
)
/**
 * Shows the same element as the first preview on a white box padded by spacing2, so it can be
 * checked against a light surface.
 */
fun PriceElementPreviewWithBackground() {

    val priceElementData =
        PriceElementMockDataProvider.priceWithBanner(139700.0, null)

    val context = LocalContext.current

    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(SDSpacing.spacing2),
        contentAlignment = Alignment.TopStart
    ) {
        PriceElement(
            type = priceElementData.type,
            prefix = priceElementData.prefix.text,
            price = priceElementData.price?.formatCurrency(locale = Locale("nl", "NL")),
            suffix = priceElementData.suffix?.text,
            hasIcon = priceElementData.hasIcon,
            onClick = {
                Toast.makeText(context, "You clicked the info icon", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
