/*
 * Pairs a font resource id with the weight it renders, Normal by default.
 */
package nl.galralix.typography.font

import androidx.compose.ui.text.font.FontWeight

data class SDFont(
    val font: Int,
    val fontWeight: FontWeight = FontWeight.Normal,
)
