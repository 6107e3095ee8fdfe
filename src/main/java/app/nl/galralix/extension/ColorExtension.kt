/*
 * Builds a ColorResponse from a string resource id, and treats a color int as dark when its
 * luminance is below 0.5.
 */
package app.nl.galralix.extension

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import app.nl.galralix.models.resources.ColorResponse

fun Int.color(context: Context): ColorResponse
    = ColorResponse(context.resources?.getString(this))

fun @receiver:ColorInt Int.isDark(): Boolean = ColorUtils.calculateLuminance(this) < 0.5
