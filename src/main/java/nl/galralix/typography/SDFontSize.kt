/*
 * Font sizes in sp, from captionSmall at 8sp to displayLarge at 56sp, read by SDTextStyle and
 * Typography.
 */
package nl.galralix.typography

import androidx.compose.ui.unit.sp

object SDFontSize {
    val captionSmall = 8.sp
    val captionMedium = 10.sp
    val caption = 12.sp
    val bodySmall = 14.sp
    val body = 16.sp
    val bodyLarge = 18.sp
    val title = 20.sp
    val titleLarge = 24.sp
    val display = 32.sp
    val displayLarge = 56.sp
}
