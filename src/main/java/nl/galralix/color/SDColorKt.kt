/*
 * Builds the two theme palettes as new anonymous SDColorPalette objects on each call, filling
 * every role from SDColor and wrapping the same values in a Material Colors. The light and dark
 * versions set identical values and differ only in using lightColors or darkColors, which sets the
 * isLight flag of the resulting Colors. The JvmName keeps the Java-visible class name fixed to
 * SDColorKt.
 */
@file:JvmName("SDColorKt")

package nl.galralix.color

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

fun LightColorPalette(): SDColorPalette = object : SDColorPalette {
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

    // Only these fields reach the Material Colors, so secondaryVariant keeps the lightColors
    // default.
    override val materialColors = lightColors(
        primary = primary,
        primaryVariant = primary,
        secondary = secondary,
        background = background,
        surface = surface,
        error = error,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onBackground = onBackground,
        onSurface = onSurface,
        onError = onError
    )
}

fun DarkColorPalette(): SDColorPalette = object : SDColorPalette {
    override val primary = SDColor.brand
    override val primaryVariant = SDColor.brand
    override val secondary = SDColor.brand
    override val secondaryVariant = SDColor.brand
    // Same white background and black on-colors as the light palette.
    override val background = SDColor.white
    override val surface = SDColor.white
    override val error = SDColor.errorText
    override val onPrimary = SDColor.white
    override val onSecondary = SDColor.white
    override val onBackground = SDColor.black
    override val onSurface = SDColor.black
    override val onError = SDColor.white

    // Same mapping as the light palette: it reads the overrides above, which are initialized in
    // declaration order, so it must stay last; primaryVariant receives primary, which holds the
    // same brand color, and secondaryVariant keeps the darkColors default.
    override val materialColors = darkColors(
        primary = primary,
        primaryVariant = primary,
        secondary = secondary,
        background = background,
        surface = surface,
        error = error,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onBackground = onBackground,
        onSurface = onSurface,
        onError = onError
    )
}
