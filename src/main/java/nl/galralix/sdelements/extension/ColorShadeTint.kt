/*
 * Maps a shade step to a lighter or darker version of a base color. Steps 50 to 400 blend toward
 * white, and steps 600 to 900 scale toward black. Any other value, including 500, returns the
 * color unchanged.
 */
package nl.galralix.sdelements.extension

import androidx.compose.ui.graphics.Color

/**
 * Exported under the JVM name applyTintAndShadeTo. It only delegates to the extension.
 */
@JvmName("applyTintAndShadeTo")
fun applyTintAndShade(base: Color, tintValue: Int): Color = base.applyTintAndShade(tintValue)

fun Color.applyTintAndShade(shade: Int): Color {
    var result = this
    when (shade) {
        50 -> {
            result = this.calculateTint(0.9)
        }

        100 -> {
            result = this.calculateTint(0.8)
        }
        200 -> {
            result = this.calculateTint(0.6)
        }
        300 -> {
            result = this.calculateTint(0.4)
        }
        400 -> {
            result = this.calculateTint(0.2)
        }
        600 -> {
            result = this.calculateShade(0.2)
        }
        700 -> {
            result = this.calculateShade(0.4)
        }
        800 -> {
            result = this.calculateShade(0.6)
        }
        900 -> {
            result = this.calculateShade(0.8)
        }
    }
    return result
}

/**
 * Moves each 0 to 255 channel the given fraction of the way to 255. For example, red 100 with tint
 * 0.6 gives 100 + 93 = 193. The source alpha is dropped, so the result is opaque.
 */
private fun Color.calculateTint(tint: Double): Color {
    val red = (this.red * 255).toInt()
    val green = (this.green * 255).toInt()
    val blue = (this.blue * 255).toInt()

    val tintedRed = red + ((255 - red) * tint).toInt()
    val tintedGreen = green + ((255 - green) * tint).toInt()
    val tintedBlue = blue + ((255 - blue) * tint).toInt()

    return Color(tintedRed, tintedGreen, tintedBlue)
}

/**
 * Scales each channel by 1 - shade and truncates. For example, red 200 at step 700 (0.4) gives
 * 120. The result is also opaque.
 */
private fun Color.calculateShade(shade: Double): Color {
    val red = (this.red * 255).toInt()
    val green = (this.green * 255).toInt()
    val blue = (this.blue * 255).toInt()

    val shadedRed = ((red * (1 - shade)).toInt())
    val shadedGreen = ((green * (1 - shade)).toInt())
    val shadedBlue = ((blue * (1 - shade)).toInt())

    return Color(shadedRed, shadedGreen, shadedBlue)
}
