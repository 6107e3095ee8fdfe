package nl.galralix.sdcalendar.extensions

import android.content.res.Resources

/**
 * Converts dp to pixels with the system display density, truncating: getPx(8) at density 2.75
 * gives 22.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * This many dp, in pixels.
 */
fun Int.getDp(): Int = getPx(this)

/**
 * This many dp, in pixels.
 */
@get:JvmName("pxOf")
val Int.px: Int
    get() = getPx(this)
