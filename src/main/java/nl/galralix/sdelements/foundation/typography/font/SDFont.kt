/*
 * Pairs a font resource id with its weight, defaulting to Normal.
 */
package nl.galralix.sdelements.foundation.typography.font

import androidx.compose.ui.text.font.FontWeight

data class SDFont(
    val font: Int,
    val fontWeight: FontWeight = FontWeight.Normal
)
