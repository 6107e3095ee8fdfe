/*
 * Holds the app's fixed color set: a few base hex colors, with most other colors derived from them
 * through applyTintAndShade or an alpha copy, and createColor turning hex strings into Colors. The
 * values are computed once, in declaration order, when the object is first accessed, so each
 * derived color must stay below the color it reads.
 */
package nl.galralix.color

import androidx.compose.ui.graphics.Color
import nl.galralix.extension.applyTintAndShade

object SDColor {

    val white = Color.White
    val black = Color.Black

    /**
     * Black at 25 percent alpha; only the alpha channel differs from black.
     */
    val shadow = black.copy(alpha = 0.25f)

    val shadowDark = black.copy(alpha = 0.50f)

    val brand = Color(0xFF0081E9)
    val grey = Color(0xFFCECECE)

    val greyInput = Color(0xFFA1A1A1)

    /**
     * An alias, not a separate shade: changing greyInput also changes darkGrey and every color
     * derived from it, such as primaryText and dividerColor.
     */
    val darkGrey = greyInput

    val red = Color(0xFFF52C2D)
    val orange = Color(0xFFFF8800)
    val yellow = Color(0xFFFFC226)
    val green = Color(0xFF40BF4B)
    val turquoise = Color(0xFF2AC9A1)
    val blue = Color(0xFF2A3EBC)
    val purple = Color(0xFF6C29CC)
    val violet = Color(0xFFBF20C4)

    val secondaryBlue = Color(0xFF00AEEA)

    val zebra = Color(0xFFFAFCFF)

    val primaryText = darkGrey.applyTintAndShade(900)

    val primaryInActiveText = grey

    val activeText = brand

    val iActiveText = activeText.applyTintAndShade(200)

    val alert = red

    /**
     * Tint first, then alpha: the shaded color's alpha is replaced by 0.32, whatever
     * applyTintAndShade set.
     */
    val overlay = primaryInActiveText.applyTintAndShade(900).copy(alpha = 0.32f)

    val errorText = red.applyTintAndShade(400)

    val placeHolder = grey.applyTintAndShade(600)

    val componentBorderColor = primaryInActiveText.applyTintAndShade(300)

    val contentBorderColor = darkGrey.applyTintAndShade(500)

    val buttonBorderColor = primaryInActiveText.applyTintAndShade(500)

    val shimmerColor = primaryInActiveText.applyTintAndShade(300)

    val dividerColor = darkGrey.applyTintAndShade(500)

    val inputBorderColor = primaryInActiveText.applyTintAndShade(600)

    val hintColor = darkGrey.applyTintAndShade(700)

    val inputErrorColor = alert.applyTintAndShade(400)

    val buttonInactive = activeText.applyTintAndShade(800)

    val activeIcon = primaryInActiveText.applyTintAndShade(700)

    val inActiveIcon = primaryInActiveText.applyTintAndShade(500)

    val distance = secondaryBlue

    val logoutText = red.applyTintAndShade(600)

    val price = green

    val priceColor = price.applyTintAndShade(500)

    val reviewText = yellow

    val imagePlaceholder = grey.applyTintAndShade(200)

    val secondaryText = grey.applyTintAndShade(700)

    val urgentText = orange

    /**
     * Private source for the icon badge button colors; the label reuses the icon color, so both
     * change together.
     */
    private val iconBadgeButtonActiveColor = activeText.applyTintAndShade(800)

    val iconBadgeButtonIconActive = iconBadgeButtonActiveColor

    val iconBadgeButtonLabelColor = iconBadgeButtonIconActive

    val iconBadgeButtonBadgeColor = alert.applyTintAndShade(600)

    val chatBubbleReceived = activeText.applyTintAndShade(50)

    val chatBubbleSent = price.applyTintAndShade(50)

    val chatBubbleReceivingText = activeText.applyTintAndShade(800)

    val chatBubbleSentText = price.applyTintAndShade(800)

    val chatBubbleTime = primaryInActiveText.applyTintAndShade(600)

    val chatBubbleLinkPreviewBackground = activeText.applyTintAndShade(100)

    val chatBubbleLinkPreviewTitle = activeText.applyTintAndShade(800)

    val chatBubbleLinkPreviewSubtitle = activeText.applyTintAndShade(800)

    val chatBubbleUserBackground = primaryInActiveText.applyTintAndShade(500)

    // alpha is a percentage (0-100); unparsable hex strings yield the fallback
    fun createColor(hex: String, alpha: Float = 100f, fallback: Color = primaryText): Color {
        return try {
            // Dividing by 100 maps the percentage to Compose's 0 to 1 alpha, so 50f gives 0.5;
            // copy replaces any alpha encoded in an #AARRGGBB string, so the default 100f makes
            // the result fully opaque.
            Color(android.graphics.Color.parseColor(hex)).copy(alpha = (alpha / 100.0).toFloat())
        } catch (e: Exception) {
            // Reached when parseColor rejects the string, for example an empty or malformed value.
            fallback
        }
    }
}
