/*
 * Collects weighted fonts and exposes them either as a Compose FontFamily or as a resource id
 * chosen by weight. Fonts are added through create before any lookup.
 */
package nl.galralix.typography.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class SDFontFamilyProperty {
    private var fontFamilies = ArrayList<SDFont>()

    /**
     * Appends rather than replaces, so repeated calls accumulate entries.
     */
    fun create(vararg fonts: SDFont): SDFontFamilyProperty {
        fontFamilies.addAll(fonts)
        return this
    }

    /**
     * A new FontFamily is built on every read.
     */
    val fontFamily: FontFamily
        get() = fontFamilies.toFontFamily()

    fun getFont(weight: FontWeight): Int {
        for (font in fontFamilies) {
            if (font.fontWeight == weight) {
                return font.font
            }
        }
        // Falls back to the first font given to create; an empty list throws here.
        return fontFamilies[0].font
    }
}

fun ArrayList<SDFont>.toFontFamily(): FontFamily {
    return FontFamily(this.map { it.toFont() })
}

fun SDFont.toFont(): Font {
    return Font(resId = font, weight = fontWeight)
}
