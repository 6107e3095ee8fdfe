/*
 * Line heights in sp, matched by name to SDFontSize entries, each taller than its font size.
 */
package nl.galralix.sdelements.foundation.typography

import androidx.compose.ui.unit.sp

object SDLineHeight {
    val captionMedium = 14.sp
    val caption = 16.sp
    val body = 24.sp
    val title = 28.sp
    val titleLarge = 32.sp
    val display = 40.sp
}
