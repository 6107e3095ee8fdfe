package nl.galralix.sdelements.foundation.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import nl.galralix.sdelements.foundation.color.SDColor
import nl.galralix.sdelements.foundation.typography.font.SDFontFamily
import nl.galralix.sdelements.foundation.typography.font.SDFontFamilyProperty

/**
 * A data class representing the style and appearance of text.
 *
 * This class encapsulates all the common styling properties for text, including font family,
 * weight, size, line height, color, alignment, and overflow behavior.
 */
data class SDTextStyle(
    var fontFamilyProperty: SDFontFamilyProperty = SDFontFamilyProperty(),
    var fontWeight: FontWeight,
    var fontSize: TextUnit,
    var lineHeight: TextUnit,
    var color: Color,
    var textAlign: TextAlign? = null,
    var maxLines: Int = Int.MAX_VALUE,
    var overflow: TextOverflow = TextOverflow.Ellipsis
) {
    /**
     * Gets the actual FontFamily from the fontFamilyProperty.
     */
    val fontFamily: FontFamily
        get() = fontFamilyProperty.fontFamily

    /**
     * Creates a copy of this text style with modified properties.
     *
     * @param fontFamilyProperty The font family property to use. Default is the current value.
     * @param fontWeight The font weight to use. Default is the current value.
     * @param fontSize The font size to use. Default is the current value.
     * @param lineHeight The line height to use. Default is the current value.
     * @param color The text color. Default is the current value.
     * @param textAlign The text alignment. Default is the current value.
     * @param maxLines The maximum number of lines. Default is the current value.
     * @param overflow The overflow behavior. Default is the current value.
     * @return A new SDTextStyle instance with the specified properties.
     */
    fun modify(
        fontFamilyProperty: SDFontFamilyProperty = this.fontFamilyProperty,
        fontWeight: FontWeight = this.fontWeight,
        fontSize: TextUnit = this.fontSize,
        lineHeight: TextUnit = this.lineHeight,
        color: Color = this.color,
        textAlign: TextAlign? = this.textAlign,
        maxLines: Int = this.maxLines,
        overflow: TextOverflow = this.overflow
    ): SDTextStyle {
        // This builds a new instance rather than changing this one, so the shared presets stay
        // untouched. Defaults are read from this instance at call time, so modify(color = x) gives
        // the same result as copy(color = x).
        return SDTextStyle(
            fontFamilyProperty = fontFamilyProperty,
            fontWeight = fontWeight,
            fontSize = fontSize,
            lineHeight = lineHeight,
            color = color,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow
        )
    }

    /**
     * Each preset is one shared instance, created once when the companion is first used. Every
     * property is a var, so assigning to a field of a preset changes it for every caller; derive
     * variants with modify or copy instead. All presets keep textAlign null and maxLines at
     * Int.MAX_VALUE, meaning no line limit, so the Ellipsis overflow only takes effect once a
     * caller sets a smaller maxLines.
     */
    companion object {
        
        // Title styles
        val title = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.body,
                lineHeight = SDLineHeight.body,
                color = SDColor.primaryText
            )

        /**
         * This has the same field values as componentTitleLarge, so the two compare equal under
         * data class equality even though they are separate instances.
         */
        val titleBold = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W500,
                fontSize = SDFontSize.titleLarge,
                lineHeight = SDLineHeight.titleLarge,
                color = SDColor.primaryText
            )

        /**
         * This pairs the title font size with the body line height.
         */
        val titleNavigationBar = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W500,
                fontSize = SDFontSize.title,
                lineHeight = SDLineHeight.body,
                color = SDColor.white
            )

        val componentTitle = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W500,
                fontSize = SDFontSize.title,
                lineHeight = SDLineHeight.title,
                color = SDColor.primaryText
            )

        val componentTitleLarge = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W500,
                fontSize = SDFontSize.titleLarge,
                lineHeight = SDLineHeight.titleLarge,
                color = SDColor.primaryText
            )

        /**
         * This is the componentTitle instance itself, not a copy, so a var assignment through
         * either name is seen through both. The same holds for the two aliases below.
         */
        val titleDealCard = componentTitle

        val bodyTitleBold = titleBold

        val bodyTitle = title

        /**
         * This uses gotham, where most other presets use roboto or manrope.
         */
        val smallBannerTitle = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.gotham,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.titleLarge,
                lineHeight = SDLineHeight.titleLarge,
                color = SDColor.white
            )

        val bannerTitle = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.gotham,
                fontWeight = FontWeight.W700,
                fontSize = SDFontSize.display,
                lineHeight = SDLineHeight.display,
                color = SDColor.white
            )

        /**
         * This also pairs the title font size with the body line height, at weight W400 in
         * primaryText.
         */
        val titleEmptyState = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.title,
                lineHeight = SDLineHeight.body,
                color = SDColor.primaryText
            )

        val tabBar = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.caption,
                lineHeight = SDLineHeight.caption,
                color = SDColor.primaryText
            )

        /**
         * This differs from tabBar only in weight W500 and the activeText color.
         */
        val tabBarActive = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W500,
                fontSize = SDFontSize.caption,
                lineHeight = SDLineHeight.caption,
                color = SDColor.activeText
            )

        val inputTitle = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.manrope,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.bodyLarge,
                lineHeight = SDLineHeight.body,
                color = SDColor.greyInput
            )

        /**
         * Compared with inputTitle, this drops the size from bodyLarge to caption and raises the
         * weight to W500. The line height stays at body in both.
         */
        val inputTitleActive = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.manrope,
                fontWeight = FontWeight.W500,
                fontSize = SDFontSize.caption,
                lineHeight = SDLineHeight.body,
                color = SDColor.primaryText
            )

        /**
         * This differs from inputOptionTitle only in weight, W600 against W400.
         */
        val inputText = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.manrope,
                fontWeight = FontWeight.W600,
                fontSize = SDFontSize.bodyLarge,
                lineHeight = SDLineHeight.body,
                color = SDColor.black
            )

        val inputError = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.manrope,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.caption,
                lineHeight = SDLineHeight.body,
                color = SDColor.errorText
            )

        val inputOptionTitle = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.manrope,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.bodyLarge,
                lineHeight = SDLineHeight.body,
                color = SDColor.black
            )

        // Body styles
        val body = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.body,
                lineHeight = SDLineHeight.body,
                color = SDColor.secondaryText
            )

        /**
         * This is body with weight W500.
         */
        val buttonLabel = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W500,
                fontSize = SDFontSize.body,
                lineHeight = SDLineHeight.body,
                color = SDColor.secondaryText
            )

        /**
         * bodyLink, bodyInfo, bodyUrgent and bodyReview match body in every field except color.
         */
        val bodyLink = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.body,
                lineHeight = SDLineHeight.body,
                color = SDColor.activeText
            )

        val bodyInfo = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.body,
                lineHeight = SDLineHeight.body,
                color = SDColor.distance
            )

        val bodyUrgent = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.body,
                lineHeight = SDLineHeight.body,
                color = SDColor.urgentText
            )

        val bodyReview = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.roboto,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.body,
                lineHeight = SDLineHeight.body,
                color = SDColor.reviewText
            )

        // Caption style
        val caption = 
            SDTextStyle(
                fontFamilyProperty = SDFontFamily.manrope,
                fontWeight = FontWeight.W400,
                fontSize = SDFontSize.caption,
                lineHeight = SDLineHeight.caption,
                color = SDColor.greyInput
            )

        /**
         * Creates a custom SDTextStyle with the specified parameters.
         *
         * @param fontWeight The font weight.
         * @param fontSize The font size.
         * @param lineHeight The line height.
         * @param color The text color.
         * @param textAlign The text alignment.
         * @param maxLines The maximum number of lines.
         * @param fontFamilyProperty The font family property.
         * @return A new SDTextStyle instance with the specified properties.
         */
        fun custom(
            fontWeight: FontWeight,
            fontSize: TextUnit,
            lineHeight: TextUnit,
            color: Color,
            textAlign: TextAlign? = null,
            maxLines: Int = Int.MAX_VALUE,
            fontFamilyProperty: SDFontFamilyProperty
        ): SDTextStyle {
            // overflow is not passed, so the result always uses Ellipsis; a different overflow
            // needs modify afterwards. fontFamilyProperty has no default and comes after the
            // defaulted parameters, so callers that skip textAlign or maxLines must pass it by
            // name.
            return SDTextStyle(
                fontFamilyProperty = fontFamilyProperty,
                fontWeight = fontWeight,
                fontSize = fontSize,
                lineHeight = lineHeight,
                color = color,
                textAlign = textAlign,
                maxLines = maxLines,
            )
        }
    }
}
