package nl.galralix.sdelements.extension

import android.content.Context

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Retrieves the width of the IntSize in 'Dp' after adjusting by screen density.
 *
 * This function calculates the width of a UI component defined in IntSize by converting
 * it from pixels to 'Dp' (device-independent pixels), accounting for the difference
 * in device's screen density. It is important to use 'Dp' units when defining sizes
 * for UI components to ensure that the app's user interface behaves and looks consistent
 * across screens with different densities.
 *
 * @receiver IntSize object representing the dimensions of the UI component in pixels.
 * @param context The application's context, needed to access the screen density.
 * @return Dp representing the width in 'Dp' after accounting for the device's screen density.
 */
fun IntSize.getWidthByDensity(context: Context): Dp {
    val density = context.resources.displayMetrics.density
    // Int divided by Float is float division, so 300 px at density 2.0 gives 150.dp.
    return (this.width / density).dp
}

/**
 * Retrieves the height of an [IntSize] after adjusting it based on the density of the current [Context].
 *
 * This function calculates the height in density-independent pixels (dp) which is essential for
 * creating a UI that looks consistent across devices with varying screen densities and sizes.
 *
 * @param context The android [Context] to get the display density from.
 * @return The height converted from pixels to density-independent pixels without accounting for status bar height.
 */
fun IntSize.getHeightByDensity(context: Context): Dp {
    val density = context.resources.displayMetrics.density
    // 301 px at density 2.0 gives 150.5.dp, because the fraction is kept.
    return (this.height / density).dp
}
