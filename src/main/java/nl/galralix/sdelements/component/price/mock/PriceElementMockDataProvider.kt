/*
 * Builds fixed sample inputs for the price element, one factory function per visual case, each
 * returning a new PriceElementMockData. Each result combines a size type (L, M, S or IN_BANNER), a
 * prefix, optional infix, suffix and label, a Double price, an optional text colour and an icon
 * flag. The functions share no state and construct fresh objects on every call, so a caller can
 * keep or pass one along without affecting other callers. Most variants differ from a baseline in
 * one or two fields, so comparing outputs isolates a single case; every variant sets hasIcon to
 * true.
 */
package nl.galralix.sdelements.component.price.mock

import androidx.compose.ui.graphics.Color
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.price.PriceElementType

object PriceElementMockDataProvider {

    /**
     * Baseline L case that the other L variants start from: greyInput prefix and suffix, no infix
     * or label, price 139700.00, and a null textColor, which leaves the text colour to the
     * consumer.
     */
    fun priceL(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.L,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * Identical to priceL except the price, 9920.00. Paired with
     * priceLAndLowerThan100AndNotDecimal (9900.00), the two differ only in whether the last two
     * digits are zero.
     */
    fun priceLAndLowerThan100(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.L,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            price = 9920.00,
            label = null,
            infix = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * Same fields as priceLAndLowerThan100 except the price, 9900.00, whose last two digits are
     * zero rather than 20.
     */
    fun priceLAndLowerThan100AndNotDecimal(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.L,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            price = 9900.00,
            label = null,
            infix = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * priceL with infix "+". The infix is a bare String rather than a TextMock, so it carries no
     * colour of its own.
     */
    fun priceLWithPlus(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.L,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = "+",
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * Mirror of priceLWithPlus using "-" as the infix; all other fields match priceL.
     */
    fun priceLWithMinus(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.L,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = "-",
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * M-size counterpart of priceLAndLowerThan100, with the same 9920.00 price and grey texts.
     */
    fun priceMAndLowerThan100(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.M,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = 9920.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * M-size counterpart of priceL, with identical texts and price, so the two outputs differ only
     * in type.
     */
    fun priceM(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.M,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * priceM with textColor green. The prefix and suffix stay greyInput because their colours are
     * held in their own TextMock, not taken from textColor.
     */
    fun priceMGreen(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.M,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = SDColor.green,
            hasIcon = true
        )
    }

    /**
     * Changes all three colours from the M baseline: black prefix and suffix, and brand for
     * textColor.
     */
    fun priceMWithTextColour(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.M,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.black
            ),
            infix = null,
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.black
            ),
            textColor = SDColor.brand,
            hasIcon = true
        )
    }

    /**
     * S-size counterpart of priceL and priceM, with the same texts and 139700.00 price.
     */
    fun priceS(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.S,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * The only fixture with a null suffix, and it uses a different price, 44100.00. It also sets
     * textColor to green, covering a coloured price with nothing after it.
     */
    fun priceSGreen(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.S,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = 44100.00,
            label = null,
            suffix = null,
            textColor = SDColor.green,
            hasIcon = true
        )
    }

    /**
     * S-size version of the 9920.00 case, matching priceLAndLowerThan100 and priceMAndLowerThan100
     * apart from type.
     */
    fun priceSAndLowerThan100(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.S,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = 9920.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * S-size counterpart of priceMWithTextColour, with black prefix and suffix and brand
     * textColor.
     */
    fun priceSWithTextColour(): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.S,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.black
            ),
            infix = null,
            price = 139700.00,
            label = null,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.black
            ),
            textColor = SDColor.brand,
            hasIcon = true
        )
    }

    /**
     * IN_BANNER case. Both arguments pass straight through, so priceWithBanner() yields neither
     * price nor label, and priceWithBanner(label = "x") yields a label with a null price.
     */
    fun priceWithBanner(price: Double? = null, label: String? = null): PriceElementMockData {
        return PriceElementMockData(
            type = PriceElementType.IN_BANNER,
            prefix = TextMock(
                text = "v.a.",
                color = SDColor.greyInput
            ),
            infix = null,
            price = price,
            label = label,
            suffix = TextMock(
                text = "p.p",
                color = SDColor.greyInput
            ),
            textColor = null,
            hasIcon = true
        )
    }

    /**
     * A plain class, not a data class, so it has no generated equals. Two calls to the same
     * factory return objects that are not equal under ==. prefix is required, while infix, price,
     * label, suffix and textColor may be null.
     */
    class PriceElementMockData(
        val type: PriceElementType,
        val prefix: TextMock,
        val infix: String?,
        val price: Double?,
        val label: String?,
        val suffix: TextMock?,
        val textColor: Color?,
        val hasIcon: Boolean,
    )

    /**
     * Pairs a piece of text with the colour it is drawn in, so prefix and suffix each carry their
     * own colour.
     */
    class TextMock(
        val text: String,
        val color: Color
    )

}
