/*
 * Contract for a theme palette: twelve named colour roles plus a Material Colors value, which both
 * implementations build from some of those roles.
 */
package nl.galralix.sdelements.foundation.color

import androidx.compose.material.Colors
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface SDColorPalette {

    val primary: Color
    val primaryVariant: Color
    val secondary: Color
    val secondaryVariant: Color
    val background: Color
    val surface: Color
    val error: Color

    val onPrimary: Color
    val onSecondary: Color
    val onBackground: Color
    val onSurface: Color
    val onError: Color

    val materialColors: Colors

}
