/*
 * Defines a text style record (font family property, weight, size, line height, color, alignment,
 * line limit, overflow and decoration) and a catalogue of ready-made instances in its companion,
 * built from SDFontSize, SDLineHeight, SDColor and SDFontFamily values. Callers pick a companion
 * style, optionally derive a variant with modify, and turn it into a Compose TextStyle through the
 * textStyle extension at the bottom. custom builds a style from scratch and leaves overflow and
 * decoration at their defaults. The companion styles are single shared objects with mutable
 * fields, so assigning a field on one changes it for every user, while modify leaves the original
 * untouched.
 */
package nl.galralix.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.typography.font.SDFontFamily
import nl.galralix.typography.font.SDFontFamilyProperty

/**
 * Every field is a var, and equality, hashCode and copy come from the data class, so two styles
 * built separately with the same values compare equal. fontWeight, fontSize, lineHeight and color
 * have no defaults and must always be given. The rest default to no alignment, unlimited lines,
 * ellipsis and no decoration. The deprecation level is WARNING, so existing callers still compile.
 */
@Deprecated(message = "SDTextStyle is deprecated. Use font styles from the Typography instead.", replaceWith = ReplaceWith("Typography"), level = DeprecationLevel.WARNING)
data class SDTextStyle(
    var fontFamilyProperty: SDFontFamilyProperty = SDFontFamilyProperty(),
    var fontWeight: FontWeight,
    var fontSize: TextUnit,
    var lineHeight: TextUnit,
    var color: Color,
    var textAlign: TextAlign? = null,
    var maxLines: Int = Int.MAX_VALUE,
    var overflow: TextOverflow = TextOverflow.Ellipsis,
    var textDecoration: TextDecoration = TextDecoration.None
) {
    /**
     * Each style below is created once, when the companion initializes, and is then shared by
     * every caller. Most repeat the constructor defaults explicitly (Int.MAX_VALUE lines,
     * ellipsis, no decoration) and differ mainly in family, weight, size and line-height pair, and
     * color.
     */
    companion object {
        /**
         * Body Small
         */
        val bodySmall: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = applyTintAndShade(base = SDColor.darkGrey, tintValue = 700),
            textAlign = null,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.bodySmall,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.caption,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Manrope W400 at 18sp on a 24sp line in SDColor.hintColor. inputField and inputText use
         * the same size pair but switch to W600 in black.
         */
        val placeholder: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            textAlign = null,
            color = SDColor.hintColor,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.body,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Demo Title
         */
        val demoTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.title,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.body,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Demo Subtitle
         */
        val demoSubTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.secondaryText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.title,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.body,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Holds exactly the same values as inputText, so the two compare equal under data class
         * equality even though they are separate instances.
         */
        val inputField: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            textAlign = null,
            color = SDColor.black,
            fontWeight = FontWeight.W600,
            fontSize = SDFontSize.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.body,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Body Title
         */
        val title: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.body,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Title Bold
         */
        val titleBold: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.titleLarge,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.titleLarge
        )

        /**
         * Medium Title
         */
        val bodyMedium: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.title,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.title
        )

        /**
         * Title of the Navigation Bar
         */
        val titleNavigationBar: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.white,
            fontWeight = FontWeight.W500,
            maxLines = Int.MAX_VALUE,
            fontSize = SDFontSize.title,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.body
        )

        /**
         * Roboto W500 at 20sp on a 28sp line in primaryText. bodyMedium above holds the same
         * values, and titleDealCard below is this very instance.
         */
        val componentTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.title,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.title
        )

        /**
         * Equal in every field to titleBold: roboto W500, 24sp on a 32sp line, primaryText.
         */
        val componentTitleLarge: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.titleLarge,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.titleLarge
        )

        /**
         * An alias, not a copy: titleDealCard and componentTitle are the same object, so a field
         * assigned through one shows through the other. It reads componentTitle while the
         * companion initializes, so it has to stay declared below it.
         */
        val titleDealCard: SDTextStyle = componentTitle

        /**
         * bodyTitleBold is the titleBold instance itself, with the same sharing and
         * declaration-order rule as titleDealCard.
         */
        val bodyTitleBold: SDTextStyle = titleBold
        /**
         * Shares the title instance: roboto W400 at 16sp on a 24sp line in primaryText.
         */
        val bodyTitle: SDTextStyle = title

        /**
         * The two banner styles are nunito in white. This one is 24sp W400 on a 32sp line, and
         * bannerTitle below goes up to 32sp W700.
         */
        val smallBannerTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.nunito,
            color = SDColor.white,
            fontSize = SDFontSize.titleLarge,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            fontWeight = FontWeight.W400,
            lineHeight = SDLineHeight.titleLarge,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Uses SDLineHeight.displayMobile, which is 40sp, so each line gets 8sp more than its 32sp
         * font size.
         */
        val bannerTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.nunito,
            color = SDColor.white,
            fontSize = SDFontSize.display,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            fontWeight = FontWeight.W700,
            lineHeight = SDLineHeight.displayMobile,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Roboto W400 at 20sp on the 24sp body line height. bottomSheetTitle has otherwise equal
         * values but uses the 28sp title line height.
         */
        val titleEmptyState: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.title,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Tab labels are roboto at 12sp on a 16sp line. tabBarActive keeps that pair and only
         * switches the color to activeText and the weight from W400 to W500.
         */
        val tabBar: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.caption
        )

        /**
         * Only color and weight differ from tabBar, so a size change has to be made in both to
         * keep the tabs aligned.
         */
        val tabBarActive: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.activeText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.caption
        )

        /**
         * Manrope 18sp W400 in greyInput. inputTitleActive below shrinks to 12sp W500 in
         * primaryText, and both keep the 24sp line height, so swapping between them does not
         * change the line height.
         */
        val inputTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            color = SDColor.greyInput,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.bodyLarge,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * 12sp text on a 24sp line leaves 12sp of extra spacing on each line. inputError uses the
         * same pair.
         */
        val inputTitleActive: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Same values as inputField.
         */
        val inputText: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            color = SDColor.black,
            fontWeight = FontWeight.W600,
            fontSize = SDFontSize.bodyLarge,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Colored by SDColor.errorText. Its size pair matches inputTitleActive, 12sp on 24sp, but
         * its weight is W400 instead of W500.
         */
        val inputError: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            color = SDColor.errorText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Differs from inputText only in weight: W400 instead of W600.
         */
        val inputOptionTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            color = SDColor.black,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.bodyLarge,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * The base body style is roboto W400 at 16sp on a 24sp line in secondaryText. bodyLink,
         * bodyInfo, bodyUrgent, bodyReview and chatBubbleText keep every other value and only swap
         * the color. buttonLabel keeps the color and raises the weight to W500.
         */
        val body: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.secondaryText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        val buttonLabel: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.secondaryText,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Only the color marks this as a link. textDecoration stays None, so the TextStyle
         * produced by textStyle carries no underline.
         */
        val bodyLink: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.activeText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Colored by SDColor.distance and otherwise identical to body.
         */
        val bodyInfo: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.distance,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        val bodyUrgent: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.urgentText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        val bodyReview: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.reviewText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Manrope 12sp on a 16sp line in greyInput. tabBar and chatBubbleTime use the same size
         * pair in roboto.
         */
        val caption: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.manrope,
            color = SDColor.greyInput,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.caption
        )

        /**
         * Price sizes step down through priceL, priceM and priceS at 32sp, 24sp and 16sp, all
         * roboto W500 in priceColor. priceL's 32sp line height equals its font size, and so does
         * priceM's 24sp, so those lines get no extra leading. priceS uses 16sp on a 24sp line.
         */
        val priceL: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.priceColor,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.display,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.titleLarge
        )

        val priceM: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.priceColor,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.titleLarge,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        val priceS: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.priceColor,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * Same size, weight and line height as body, but in black.
         */
        val chatBubbleText: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.black,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.body,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        val chatBubbleTime: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.chatBubbleTime,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.caption
        )

        /**
         * The link preview title is 14sp W500 on a 24sp line. The matching subtitle further down
         * drops to 12sp W400 on a 16sp line and reuses the same color entry,
         * SDColor.chatBubbleLinkPreviewTitle.
         */
        val chatBubbleLinkPreviewTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.chatBubbleLinkPreviewTitle,
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.bodySmall,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.body
        )

        /**
         * One of the few styles that sets an alignment: TextAlign.Center, which textStyle passes
         * through rather than turning it into Unspecified. Its color comes from applyTintAndShade
         * on SDColor.grey with tintValue 600, evaluated once at companion initialization.
         */
        val messageSentConfirmation: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = applyTintAndShade(base = SDColor.grey, tintValue = 600),
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.bodySmall,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Center,
            lineHeight = SDLineHeight.caption
        )

        /**
         * Text style used in Usp Items
         */
        val USPBarItem: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = applyTintAndShade(base = SDColor.greyInput, tintValue = 700),
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.bodySmall,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.caption,
            maxLines = Int.MAX_VALUE
        )

        val chatBubbleLinkPreviewSubtitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.chatBubbleLinkPreviewTitle,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = null,
            lineHeight = SDLineHeight.caption
        )

        /**
         * Only the two category label styles cap maxLines, at 3, and textStyle drops maxLines and
         * overflow. The cap therefore only takes effect where the caller hands both to the text
         * element. At 10sp on a 14sp line, three lines take at most 42sp of height.
         */
        val categoryLabel: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = applyTintAndShade(base = SDColor.brand, tintValue = 800),
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.captionMedium,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Center,
            lineHeight = SDLineHeight.captionMedium
        )

        /**
         * Differs from categoryLabel only in weight, W500 against W400, so selection keeps the
         * size, color, alignment and the three-line cap.
         */
        val categoryLabelSelected: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = applyTintAndShade(base = SDColor.brand, tintValue = 800),
            fontWeight = FontWeight.W500,
            fontSize = SDFontSize.captionMedium,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Center,
            lineHeight = SDLineHeight.captionMedium
        )

        /**
         * End-aligned white 10sp on a 16sp line. badgeLabel further down has the same values
         * except for Center alignment.
         */
        val categoryBadge: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.white,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.captionMedium,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.End,
            lineHeight = SDLineHeight.caption
        )

        /**
         * Centered roboto 12sp on a 16sp line in SDColor.iconBadgeButtonLabelColor.
         */
        val iconBadgeButtonLabel: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.iconBadgeButtonLabelColor,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.caption,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Center,
            lineHeight = SDLineHeight.caption
        )


        val badgeLabel: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            color = SDColor.white,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.captionMedium,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Center,
            lineHeight = SDLineHeight.caption
        )

        /**
         * Bottom sheet title
         */
        val bottomSheetTitle: SDTextStyle = SDTextStyle(
            fontFamilyProperty = SDFontFamily.roboto,
            textAlign = null,
            color = SDColor.primaryText,
            fontWeight = FontWeight.W400,
            fontSize = SDFontSize.title,
            overflow = TextOverflow.Ellipsis,
            textDecoration = TextDecoration.None,
            lineHeight = SDLineHeight.title,
            maxLines = Int.MAX_VALUE
        )

        /**
         * Builds a new style from the given values and leaves overflow at Ellipsis and
         * textDecoration at None, since the parameters do not expose them. fontFamilyProperty
         * comes last and has no default, so a caller relying on the textAlign and maxLines
         * defaults must pass it by name, as in custom(FontWeight.W400, 16.sp, 24.sp, color,
         * fontFamilyProperty = SDFontFamily.roboto).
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
            // The arguments are passed by position, so they depend on the constructor's parameter
            // order. fontSize and lineHeight are both TextUnit, so swapping them in the
            // constructor would still compile and silently exchange the two values here.
            return SDTextStyle(
                fontFamilyProperty,
                fontWeight,
                fontSize,
                lineHeight,
                color,
                textAlign,
                maxLines
            )
        }
    }

    /**
     * Reads through to fontFamilyProperty on every access, so it follows any later assignment to
     * that field.
     */
    val fontFamily: FontFamily
        get() = fontFamilyProperty.fontFamily


    /**
     * Each parameter defaults to the current field, so only the named arguments change anything.
     * For example, bodySmall.modify(color = c) yields roboto W400 14sp on a 16sp line with color
     * c, while bodySmall keeps its original color.
     */
    fun modify(
        fontFamilyProperty: SDFontFamilyProperty = this.fontFamilyProperty,
        fontWeight: FontWeight = this.fontWeight,
        fontSize: TextUnit = this.fontSize,
        lineHeight: TextUnit = this.lineHeight,
        color: Color = this.color,
        textAlign: TextAlign? = this.textAlign,
        maxLines: Int = this.maxLines,
        overflow: TextOverflow = this.overflow,
        textDecoration: TextDecoration = this.textDecoration
    ): SDTextStyle {
        // copy returns a new instance, so the shared companion style stays unchanged. The copy is
        // shallow, so fontFamilyProperty is the same object as in the source.
        return copy(
            fontFamilyProperty = fontFamilyProperty,
            fontWeight = fontWeight,
            fontSize = fontSize,
            lineHeight = lineHeight,
            color = color,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
            textDecoration = textDecoration
        )
    }

}

/**
 * Builds a new Compose TextStyle on every read. A null textAlign becomes TextAlign.Unspecified, so
 * no alignment is imposed. maxLines and overflow are not carried over, so callers have to apply
 * them separately where the text is drawn.
 */
val SDTextStyle.textStyle get() = TextStyle(
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamilyProperty.fontFamily,
    textDecoration = textDecoration,
    textAlign = textAlign ?: TextAlign.Unspecified,
    lineHeight = lineHeight
)
