/*
 * Lists the twelve color roles a theme palette supplies plus materialColors; in the shown
 * implementations materialColors is built from those roles.
 */
package nl.galralix.color

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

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
