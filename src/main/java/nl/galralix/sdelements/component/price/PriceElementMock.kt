/*
 * Supplies a data-class implementation of PriceElementPresentable and a set of ready-made
 * instances. An instance is built either directly from display strings or through the secondary
 * constructor, which turns a PriceElementMockData record into those strings. The companion values
 * are created once, when the companion object is initialised. They share no mutable state, and
 * each has an empty click callback.
 */
package nl.galralix.sdelements.component.price

import androidx.compose.ui.graphics.Color
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.sdelements.component.price.mock.PriceElementMockDataProvider

/**
 * The defaults leave every text part null and set the text colour to SDColor.price; hasIcon and
 * onClick must always be given.
 */
data class PriceElementMock(
    override val type: PriceElementType,
    override val prefix: String? = null,
    override val infix: String? = null,
    override val price: String? = null,
    override val label: String? = null,
    override val suffix: String? = null,
    override val textColor: Color = SDColor.price,
    override val hasIcon: Boolean,
    override val onClick: () -> Unit,
    override val preAndSuffixColor: Color? = null,
) : PriceElementPresentable {

    /**
     * Maps mock data onto the primary constructor and keeps only the text of prefix and suffix, so
     * their TextMock colours are dropped and preAndSuffixColor stays null.
     */
    constructor(
        priceElementMockData: PriceElementMockDataProvider.PriceElementMockData,
        onClick: () -> Unit
    ) : this(
        type = priceElementMockData.type,
        prefix = priceElementMockData.prefix.text,
        infix = priceElementMockData.infix,
        price = priceElementMockData.price?.div(100.0)?.toString(),
        label = priceElementMockData.label,
        suffix = priceElementMockData.suffix?.text,
        textColor = priceElementMockData.textColor ?: Color.Black,
        hasIcon = priceElementMockData.hasIcon,
        onClick = onClick
    )

    companion object {
        // Goes through the secondary constructor, so the price shown is "441.0" and the grey
        // TextMock colours of prefix and suffix are not kept.
        val mock = PriceElementMock(
            priceElementMockData = PriceElementMockDataProvider.PriceElementMockData(
                type = PriceElementType.S,
                prefix =
                    PriceElementMockDataProvider.TextMock(
                        "v.a.",
                        SDColor.greyInput
                    ),
                infix = null,
                price = 44100.0,
                label = null,
                suffix = PriceElementMockDataProvider.TextMock(
                    "p.p",
                    SDColor.greyInput
                ),
                textColor = SDColor.green,
                hasIcon = true
            ),
            onClick = {}
        )
        // Same data as mock except price 26900.0, which gives "269.0", and a null suffix, which
        // leaves suffix null.
        val mockNoSuffix = PriceElementMock(
            priceElementMockData = PriceElementMockDataProvider.PriceElementMockData(
                type = PriceElementType.S,
                prefix =
                    PriceElementMockDataProvider.TextMock(
                        "v.a.",
                        SDColor.greyInput
                    ),
                infix = null,
                price = 26900.0,
                label = null,
                suffix = null,
                textColor = SDColor.green,
                hasIcon = true
            ),
            onClick = {}
        )
        // Built with the primary constructor, so the price string is used exactly as given and
        // preAndSuffixColor is set explicitly.
        val blueMock = PriceElementMock(
            type = PriceElementType.S,
            prefix = null,
            infix = "+",
            price = "€9.999",
            label = null,
            suffix = "p.p",
            textColor = SDColor.brand,
            hasIcon = false,
            onClick = {},
            preAndSuffixColor = SDColor.grey.applyTintAndShade(900)
        )
        // Repeats mock's data with the IN_BANNER type, so it also yields the price "441.0".
        val mockWithBackground = PriceElementMock(
            priceElementMockData = PriceElementMockDataProvider.PriceElementMockData(
                type = PriceElementType.IN_BANNER,
                prefix =
                    PriceElementMockDataProvider.TextMock(
                        "v.a.",
                        SDColor.greyInput
                    ),
                infix = null,
                price = 44100.0,
                label = null,
                suffix = PriceElementMockDataProvider.TextMock(
                    "p.p",
                    SDColor.greyInput
                ),
                textColor = SDColor.green,
                hasIcon = true
            ),
            onClick = {}
        )
        // Uses the primary constructor with a preformatted price and an empty infix instead of
        // null.
        val priceElementMockBanner = PriceElementMock(
            type = PriceElementType.IN_BANNER,
            prefix = "v.a.",
            infix = "",
            price = "€1.304",
            label = null,
            suffix = "p.p",
            textColor = SDColor.price,
            hasIcon = true,
            onClick = {},
            preAndSuffixColor = null
        )
    }
}
