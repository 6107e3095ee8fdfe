package nl.galralix.extension

import androidx.compose.ui.graphics.Color

/**
 * Shades 50–400 mix toward white and 600–900 toward black; 500 or any other value returns this
 * unchanged.
 */
@JvmName("applyTintAndShadeTo")
fun applyTintAndShade(base: Color, tintValue: Int): Color = base.applyTintAndShade(tintValue)

fun Color.applyTintAndShade(shade: Int): Color {
    var resultColor = this
    when (shade) {
        50 -> {
            // Calculate tint of 0.9 for shade 50
            resultColor = calculateTint(this, 0.9)
        }

        100 -> {
            // Calculate tint of 0.8 for shade 100
            resultColor = calculateTint(this, 0.8)
        }

        200 -> {
            // Calculate tint of 0.6 for shade 200
            resultColor = calculateTint(this, 0.6)
        }

        300 -> {
            // Calculate tint of 0.4 for shade 300
            resultColor = calculateTint(this, 0.4)
        }

        400 -> {
            // Calculate tint of 0.2 for shade 400
            resultColor = calculateTint(this, 0.2)
        }

        600 -> {
            // Calculate shade of 0.2 for shade 600
            resultColor = calculateShade(this, 0.2)
        }

        700 -> {
            // Calculate shade of 0.4 for shade 700
            resultColor = calculateShade(this, 0.4)
        }

        800 -> {
            // Calculate shade of 0.6 for shade 800
            resultColor = calculateShade(this, 0.6)
        }

        900 -> {
            // Calculate shade of 0.8 for shade 900
            resultColor = calculateShade(this, 0.8)
        }
    }
    return resultColor
}

private fun calculateTint(color: Color, tint: Double): Color {
    // Channels are truncated, not rounded, when scaled to 0..255.
    val red = (color.red * 255).toInt()
    val green = (color.green * 255).toInt()
    val blue = (color.blue * 255).toInt()

    // Moves each channel that fraction toward 255: red 100 with tint 0.6 becomes 100 + 93 = 193.
    val newRed = red + ((255 - red) * tint).toInt()
    val newGreen = green + ((255 - green) * tint).toInt()
    val newBlue = blue + ((255 - blue) * tint).toInt()

    // The Int constructor makes the result fully opaque, dropping the input alpha.
    return Color(newRed, newGreen, newBlue)
}

private fun calculateShade(color: Color, shade: Double): Color {
    val red = (color.red * 255).toInt()
    val green = (color.green * 255).toInt()
    val blue = (color.blue * 255).toInt()

    val factor = 1 - shade
    // Scales toward 0: red 200 with shade 0.2 becomes 160.
    val newRed = (red * factor).toInt()
    val newGreen = (green * factor).toInt()
    val newBlue = (blue * factor).toInt()

    return Color(newRed, newGreen, newBlue)
}
