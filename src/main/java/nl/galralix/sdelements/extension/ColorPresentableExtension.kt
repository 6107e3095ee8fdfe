/*
 * Turns a ColorPresentable's hex string and percentage alpha into a Compose Color, with each part
 * read separately.
 */
package nl.galralix.sdelements.extension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import nl.galralix.sdelements.foundation.color.SDColor
import nl.galralix.sdelements.model.ColorPresentable

fun ColorPresentable.convertToColorAlpha(): Color {
    return Color(getColor()).copy(alpha = getAlpha())
}

fun ColorPresentable.getColor(): Int {
    return try {
        android.graphics.Color.parseColor(hex)
    } catch (e: IllegalArgumentException) {
        SDColor.primaryText.toArgb()
    }
}

fun ColorPresentable.getAlpha(): Float {
    // Alpha is stored as a percentage, so 50 becomes 0.5f.
    return (alpha / 100.0).toFloat()
}
