/*
 * Builds a Compose Color from a ColorPresentable: getColor parses its hex, getAlpha scales its
 * percent alpha, and convertToColorAlpha joins the two.
 */
package nl.galralix.extension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import nl.galralix.color.SDColor
import nl.galralix.model.ColorPresentable

fun ColorPresentable.convertToColorAlpha(): Color =
    Color(this.getColor()).copy(alpha = this.getAlpha())

@JvmName("convertColorPresentableToColorAlpha")
fun convertToColorAlpha(colorPresentable: ColorPresentable): Color = colorPresentable.convertToColorAlpha()

fun ColorPresentable.getColor(): Int {
    return try {
        android.graphics.Color.parseColor(this.hex)
    } catch (exc: Exception) {
        // Malformed hex falls back to the primary text color rather than throwing.
        return SDColor.primaryText.toArgb()
    }
}

fun ColorPresentable.getAlpha(): Float {
    return (this.alpha.toDouble() / 100).toFloat()
}
