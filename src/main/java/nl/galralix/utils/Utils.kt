/*
 * Screen-size helpers: text width measured in dp, and a tablet check from the current Compose
 * configuration width.
 */
package nl.galralix.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun calculateTextWidth(context: Context, spSize: Int, text: String): Dp {
    val paint = Paint()
    paint.textSize = spSize * context.resources.displayMetrics.scaledDensity
    val widthInPixels = paint.measureText(text)
    // Converts pixels back to dp; e.g. 14 sp at scaledDensity 2 gives 28 px text, and 100 px width
    // at density 2 gives 50 dp.
    val widthInDp = widthInPixels.dp / context.resources.displayMetrics.density
    return widthInDp
}

@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // Landscape needs a wider dp threshold than portrait.
    return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        screenWidth > 1000 // For landscape orientation
    } else {
        screenWidth > 750 // For portrait orientation
    }
}
