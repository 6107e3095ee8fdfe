/*
 * Defines typography tokens as immutable value records of font family property, size, weight and
 * line height, all taken from SDFontSize and SDLineHeight. The constructor is private, so callers
 * choose among the companion's tokens rather than building their own. Two tokens, displayLarge and
 * displayMedium, are mobile and desktop pairs through MobileDesktop, and the rest are single
 * values.
 */
package nl.galralix.typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import nl.galralix.model.MobileDesktop
import nl.galralix.typography.font.SDFontFamily
import nl.galralix.typography.font.SDFontFamilyProperty

data class Typography private constructor(
    val fontFamily: SDFontFamilyProperty,
    val fontSize: TextUnit,
    val weight: FontWeight,
    val lineHeight: TextUnit,
) {
    companion object {
        /**
         * The desktop getter builds a new Typography on every read: roboto Bold at 56sp on a 64sp
         * line. mobile returns the shared displayMobile instance. Both are getters, so
         * displayMobile is read at access time, after the companion has finished initializing.
         */
        val displayLarge: MobileDesktop<Typography> = object : MobileDesktop<Typography> {
            override val mobile get() = displayMobile
            override val desktop get() = Typography(
                SDFontFamily.roboto,
                SDFontSize.displayLarge,
                FontWeight.Bold,
                SDLineHeight.displayDesktop,
            )
        }
        /**
         * Private, so callers reach it only as displayLarge.mobile or displayMedium.desktop:
         * roboto Medium at 32sp on a 40sp line.
         */
        private val displayMobile = Typography(
            SDFontFamily.roboto,
            SDFontSize.display,
            FontWeight.Medium,
            SDLineHeight.displayMobile,
        )

        /**
         * One step below displayLarge. mobile is titleH1 at 24sp on a 32sp line, and desktop is
         * the 32sp displayMobile.
         */
        val displayMedium: MobileDesktop<Typography> = object : MobileDesktop<Typography> {
            override val mobile get() = titleH1
            override val desktop get() = displayMobile
        }

        val titleH1 = Typography(
            SDFontFamily.roboto,
            SDFontSize.titleLarge,
            FontWeight.Medium,
            SDLineHeight.titleLarge,
        )

        val titleH2Medium = Typography(
            SDFontFamily.roboto,
            SDFontSize.title,
            FontWeight.Medium,
            SDLineHeight.title,
        )

        val titleH2Default = Typography(
            SDFontFamily.roboto,
            SDFontSize.title,
            FontWeight.Normal,
            SDLineHeight.title,
        )

        val bodyDefault = Typography(
            SDFontFamily.roboto,
            SDFontSize.body,
            FontWeight.Normal,
            SDLineHeight.body,
        )

        val bodyMedium = Typography(
            SDFontFamily.roboto,
            SDFontSize.body,
            FontWeight.Medium,
            SDLineHeight.body,
        )

        val bodyBlack = Typography(
            SDFontFamily.roboto,
            SDFontSize.body,
            FontWeight.Black,
            SDLineHeight.body,
        )

        val bodySmall = Typography(
            SDFontFamily.roboto,
            SDFontSize.bodySmall,
            FontWeight.Medium,
            SDLineHeight.caption,
        )

        val bodyExtraSmall = Typography(
            SDFontFamily.roboto,
            SDFontSize.caption,
            FontWeight.Medium,
            SDLineHeight.caption,
        )

        /**
         * The same instance as bodyMedium, not a copy. Unlike the getters above, it is read
         * eagerly during companion initialization, so it must stay declared after bodyMedium.
         */
        val titleH3 = bodyMedium

        val inputTitle = Typography(
            SDFontFamily.manrope,
            SDFontSize.caption,
            FontWeight.Normal,
            SDLineHeight.caption,
        )

        val inputPlaceholder = Typography(
            SDFontFamily.manrope,
            SDFontSize.bodyLarge,
            FontWeight.Normal,
            SDLineHeight.body,
        )

        val input = Typography(
            SDFontFamily.manrope,
            SDFontSize.caption,
            FontWeight.SemiBold,
            SDLineHeight.caption,
        )
        val inputDoubleFilled = Typography(
            SDFontFamily.manrope,
            SDFontSize.bodySmall,
            FontWeight.Normal,
            SDLineHeight.caption,
        )
    }
}
