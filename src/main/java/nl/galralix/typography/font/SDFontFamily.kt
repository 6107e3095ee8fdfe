/*
 * Declares the app's shared font families, each built once by listing weighted font resources into
 * an SDFontFamilyProperty. Each family's first entry is its regular font, which lookups fall back
 * to.
 */
package nl.galralix.typography.font

import androidx.compose.ui.text.font.FontWeight
import nl.galralix.foundation.R

object SDFontFamily {
    /**
     * Regular, medium, bold and light weights are registered, so getFont resolves each of these
     * four directly.
     */
    val roboto = SDFontFamilyProperty().create(
        SDFont(font= R.font.roboto_regular),
        SDFont(font= R.font.roboto_medium, fontWeight = FontWeight.Medium),
        SDFont(font= R.font.roboto_bold, fontWeight = FontWeight.Bold),
        SDFont(font= R.font.roboto_light, fontWeight = FontWeight.Light),
    )

    val nunito = SDFontFamilyProperty().create(
        SDFont(font= R.font.nunito_regular),
        SDFont(font= R.font.nunito_medium, fontWeight = FontWeight.Medium),
        SDFont(font= R.font.nunito_bold, fontWeight = FontWeight.Bold),
        SDFont(font= R.font.nunito_light, fontWeight = FontWeight.Light),

    )

    /**
     * With one Normal entry, any weight lookup returns the regular font.
     */
    val manrope = SDFontFamilyProperty().create(
        SDFont(font= R.font.manrope_regular),
    )
}
