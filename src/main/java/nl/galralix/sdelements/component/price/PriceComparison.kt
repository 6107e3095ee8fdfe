/*
 * Shows a current price, with an optional struck-through previous price, in one of two layouts
 * chosen by PriceComparisonType. DEFAULT puts the two side by side in a vertically centred row,
 * and SMALL stacks them in a right-aligned column. Both layouts draw the old price with
 * PreviousPrice and the current one with Price, passing only the font size and the isDefault flag
 * differently. Price shows the label if there is one, and otherwise the price. It uses the large
 * split rendering only in the default layout and only for strings that isDecimalNumber accepts.
 */
package nl.galralix.sdelements.component.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import java.util.Locale
import nl.galralix.color.SDColor
import nl.galralix.extension.isDecimalNumber
import nl.galralix.sdelements.extension.formatCurrency
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDFontSize
import nl.galralix.typography.SDLineHeight
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun PriceComparison(
    type: PriceComparisonType,
    previousPrice: String? = null,
    price: String? = null,
    label: String? = null
) {
    // Any type other than DEFAULT or SMALL draws nothing.
    when (type) {
        PriceComparisonType.DEFAULT -> DefaultPriceComparison(previousPrice, price, label)
        PriceComparisonType.SMALL -> SmallPriceComparison(previousPrice, price, label)
        else -> {}
    }
}

@Composable
fun DefaultPriceComparison(
    previousPrice: String?,
    price: String?,
    label: String?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing1),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null previous price, the row holds only the current price.
        previousPrice?.let {
            PreviousPrice(
                previousPrice = it,
                fontSize = SDFontSize.body
            )
        }
        Price(
            price = price,
            label = label
        )
    }
}

@Composable
fun SmallPriceComparison(
    previousPrice: String?,
    price: String?,
    label: String?
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        // With a null previous price, the column holds only the current price.
        previousPrice?.let {
            PreviousPrice(
                previousPrice = it,
                fontSize = SDFontSize.bodySmall
            )
        }
        // Passing isDefault as false always selects the plain body-style price, even for decimal
        // strings.
        Price(
            price = price,
            label = label,
            isDefault = false
        )
    }
}

@Composable
fun PreviousPrice(
    previousPrice: String,
    fontSize: TextUnit
) {
    // The line-through marks this value as the superseded price, and the caller sets its size.
    SDText(
        text = previousPrice,
        style = SDTextStyle.body.modify(
            fontSize = fontSize,
            textDecoration = TextDecoration.LineThrough
        )
    )
}

@Composable
fun Price(
    price: String?,
    label: String?,
    isDefault: Boolean = true
) {
    // A label, when present, is shown instead of the price
    label?.let {
        SDText(
            text = it,
            style = SDTextStyle.priceM.modify(
                fontWeight = FontWeight.W400
            )
        )
    } ?: price?.let {
        // If both label and price are null, nothing is emitted.
        if (isDefault) {
            // A decimal string goes to SplitPriceText with titleLarge as the first size and body
            // as the second, sharing one line height and CENTER alignment.
            if (it.isDecimalNumber()) {
                SplitPriceText(
                    text = it,
                    textColor = SDColor.priceColor,
                    textStyle = SDTextStyle.priceL.modify(
                        fontWeight = FontWeight.W400
                    ),
                    splitSizeFirst = SDFontSize.titleLarge,
                    splitSizeSecond = SDFontSize.body,
                    splitLineHeightFirst = SDLineHeight.body,
                    splitLineHeightSecond = SDLineHeight.body,
                    null,
                    DecimalPriceAlignment.CENTER
                )
            } else {
                // A price string that is not a decimal number gets the same priceM style as a
                // label.
                SDText(
                    text = it,
                    style = SDTextStyle.priceM.modify(
                        fontWeight = FontWeight.W400
                    )
                )
            }
        } else {
            // The small layout keeps the price at body size, tinted only with priceColor.
            SDText(
                text = it,
                style = SDTextStyle.body.modify(
                    color = SDColor.priceColor
                )
            )
        }
    }
}

@Composable
@Preview
fun PriceComparisonPreview() {
    // Both amounts are formatted for the nl-NL locale, so the preview shows that currency format.
    PriceComparison(
        type = PriceComparisonType.DEFAULT,
        previousPrice = 6999.0.formatCurrency(Locale("nl", "NL")),
        price = 3499.0.formatCurrency(Locale("nl", "NL"))
    )
}
