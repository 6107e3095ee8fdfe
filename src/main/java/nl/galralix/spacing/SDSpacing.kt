/*
 * Fixed dp spacing scale. spacingQuarter and spacingHalf are 2dp and 4dp, and each spacingN is N
 * times 8dp, so spacing16 is 128dp.
 */
package nl.galralix.spacing

import androidx.compose.ui.unit.dp

object SDSpacing {
    val spacingQuarter = 2.dp
    val spacingHalf = 4.dp

    val spacing1 = 8.dp
    val spacing2 = 16.dp
    val spacing3 = 24.dp
    val spacing4 = 32.dp

    val spacing5 = 40.dp
    val spacing6 = 48.dp
    val spacing7 = 56.dp
    val spacing8 = 64.dp
    val spacing9 = 72.dp
    val spacing10 = 80.dp
    val spacing11 = 88.dp
    val spacing12 = 96.dp
    val spacing13 = 104.dp
    val spacing14 = 112.dp
    val spacing15 = 120.dp
    val spacing16 = 128.dp
}
