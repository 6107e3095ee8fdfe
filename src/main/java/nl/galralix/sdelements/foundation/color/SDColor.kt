/*
 * Defines the app's fixed colour set. Brand and base colours are literal ARGB values, and the
 * text, icon, border, divider and hint colours are either aliases of those or derived from them
 * through applyTintAndShade with a level number. All values are computed once, when the object is
 * first used, and setColor builds further colours at runtime.
 */
package nl.galralix.sdelements.foundation.color

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import nl.galralix.sdelements.extension.applyTintAndShade
import nl.galralix.sdelements.utils.ColorTransparentUtils

@Stable
object SDColor {



    // Brands
    val brand = Color(0xFF0081E9)

    // Shades
    val grey = Color(0xFFCECECE)
    val greyInput = Color(0xFFA1A1A1)

    // Tints
    val red = Color(0xFFF52C2D)
    val orange = Color(0xFFFF8800)
    val yellow = Color(0xFFFFC226)
    val green = Color(0xFF40BF4B)
    val turquoise = Color(0xFF2AC9A1)
    val blue = Color(0xFF2A3EBC)
    val purple = Color(0xFF6C29CC)
    val violet = Color(0xFFBF20C4)
    val secondaryBlue = Color(0xFF00AEEA)

    val white = Color.White
    val black = Color.Black

    //text
    val primaryText = applyTintAndShade(greyInput, 900)
    val secondaryText = applyTintAndShade(grey, 700)
    val placeHolder = applyTintAndShade(grey, 600)
    val primaryInActiveText = grey
    val activeText = brand
    val iActiveText = applyTintAndShade(activeText, 200)
    val distance = secondaryBlue
    val price = green
    val reviewText = yellow
    val urgentText = orange
    val errorText = applyTintAndShade(red, 400)
    val logoutText = applyTintAndShade(red, 600)

    //Icon Colors
    val alert = red
    /**
     * Takes the 900 level of grey and sets its alpha to 0.32, which leaves it about a third
     * opaque.
     */
    val overlay = applyTintAndShade(primaryInActiveText, 900).copy(alpha = 0.32f)

    //border
    val darkGrey = greyInput
    val componentBorderColor = applyTintAndShade(primaryInActiveText, 300)
    val contentBorderColor = applyTintAndShade(darkGrey, 500)

    //ShimmerView colors
    val shimmerColor = applyTintAndShade(primaryInActiveText, 300)

    //divider
    val dividerColor = applyTintAndShade(darkGrey, 500)

    //hint
    val hintColor = applyTintAndShade(darkGrey, 700)

    //Icons
    val activeIcon = applyTintAndShade(primaryInActiveText, 700)
    val inActiveIcon = applyTintAndShade(primaryInActiveText, 500)

    fun setColor(hex: String, alpha: Int): Color {
       // parseColor throws IllegalArgumentException if the string built from hex and alpha is not
       // a colour format it recognises.
       return Color(android.graphics.Color.parseColor(ColorTransparentUtils.getColor(hex,alpha)))
    }
}
