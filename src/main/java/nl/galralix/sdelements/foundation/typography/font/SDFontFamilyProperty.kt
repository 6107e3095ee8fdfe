/*
 * Collects SDFont entries, then builds a Compose FontFamily or picks one resource id by weight;
 * create must add fonts before getFont is called.
 */
package nl.galralix.sdelements.foundation.typography.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class SDFontFamilyProperty {
    private var fontFamilies = arrayListOf<SDFont>()

    /**
     * Appends to any fonts already held and returns the same instance.
     */
    fun create(vararg fonts: SDFont): SDFontFamilyProperty {
        fontFamilies.addAll(fonts)

        return this
    }

    fun getFontFamily(): FontFamily = fontFamilies.toFontFamily()

    /**
     * Returns the first entry whose weight matches, else the first font added; with no fonts it
     * throws IndexOutOfBoundsException.
     */
    fun getFont(weight: FontWeight): Int {
        for (font in fontFamilies) {
            if (font.fontWeight == weight) {
                return font.font
            }
        }

        //Fallback to the first font
        return fontFamilies[0].font
    }
}

fun ArrayList<SDFont>.toFontFamily(): FontFamily =
    FontFamily(ArrayList<Font>().also { fontList -> forEach { sdFont -> fontList.add(sdFont.toFont()) } })

fun SDFont.toFont(): Font = Font(font, fontWeight)
