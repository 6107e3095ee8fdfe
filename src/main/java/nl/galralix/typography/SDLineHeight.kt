/*
 * Line heights in sp, combined with SDFontSize values in SDTextStyle and Typography.
 */
package nl.galralix.typography

import androidx.compose.ui.unit.sp

object SDLineHeight {
    val captionMedium = 14.sp
    val caption = 16.sp
    val body = 24.sp
    val title = 28.sp
    val titleLarge = 32.sp
    val displayMobile = 40.sp
    val displayDesktop = 64.sp
}
