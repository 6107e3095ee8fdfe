/*
 * Defines shared font families, each built from weighted font resources, so callers can get a
 * Compose FontFamily or a resource id by weight.
 */
package nl.galralix.sdelements.foundation.typography.font

import androidx.compose.ui.text.font.FontWeight
import nl.galralix.sdelements.R

object SDFontFamily {
    val roboto = SDFontFamilyProperty().create(
        SDFont(R.font.roboto_regular),
        SDFont(R.font.roboto_medium, FontWeight.Medium),
        SDFont(R.font.roboto_bold, FontWeight.Bold),
        SDFont(R.font.roboto_light, FontWeight.Light)
    )
    val gotham = SDFontFamilyProperty().create(
        SDFont(R.font.gotham_rounded_regular),
        SDFont(R.font.gotham_rounded_medium, FontWeight.Medium),
        SDFont(R.font.gotham_rounded_bold, FontWeight.Bold),
        SDFont(R.font.gotham_rounded_light, FontWeight.Light)
    )
    /**
     * Holds only a Normal font, so getFont returns it for any weight.
     */
    val manrope = SDFontFamilyProperty().create(
        SDFont(R.font.manrope_regular)
    )
}
