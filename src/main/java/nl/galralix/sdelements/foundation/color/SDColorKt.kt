/*
 * Builds the two SDColorPalette implementations, creating a new anonymous object on each call.
 * Both assign identical colours from SDColor. They differ only in passing those colours to
 * lightColors or darkColors, which also set the Material isLight flag.
 */
package nl.galralix.sdelements.foundation.color

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

fun LightColorPalette() = object : SDColorPalette {

    override val primary = SDColor.brand
    override val primaryVariant = SDColor.brand
    override val secondary = SDColor.brand
    override val secondaryVariant = SDColor.brand
    override val background = SDColor.white
    override val surface = SDColor.white
    override val error = SDColor.errorText
    override val onPrimary = SDColor.white
    override val onSecondary = SDColor.white
    override val onBackground = SDColor.black
    override val onSurface = SDColor.black
    override val onError = SDColor.white

    // Reads the overrides above, so it must stay declared after them. primaryVariant receives
    // primary. Slots that are not passed, such as secondaryVariant, error, onPrimary, onSecondary,
    // onBackground and onError, keep Material's light defaults instead of this palette's values.
    override val materialColors: Colors = lightColors(
        primary = this.primary,
        primaryVariant = this.primary,
        secondary = this.secondary,
        background = this.background,
        surface = this.surface,
        onSurface = this.onSurface
    )

}

fun DarkColorPalette() = object : SDColorPalette {

    override val primary = SDColor.brand
    override val primaryVariant = SDColor.brand
    override val secondary = SDColor.brand
    override val secondaryVariant = SDColor.brand
    override val background = SDColor.white
    override val surface = SDColor.white
    override val error = SDColor.errorText
    override val onPrimary = SDColor.white
    override val onSecondary = SDColor.white
    override val onBackground = SDColor.black
    override val onSurface = SDColor.black
    override val onError = SDColor.white

    // Uses the same mapping as the light palette but with darkColors, so the slots that are not
    // passed take Material's dark defaults.
    override val materialColors: Colors = darkColors(
        primary = this.primary,
        primaryVariant = this.primary,
        secondary = this.secondary,
        background = this.background,
        surface = this.surface,
        onSurface = this.onSurface
    )

}
