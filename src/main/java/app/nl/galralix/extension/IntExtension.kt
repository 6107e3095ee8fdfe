package app.nl.galralix.extension

import nl.galralix.sdcalendar.extensions.getPx

/**
 * This many dp, in pixels (system display density, truncated).
 */
@get:JvmName("dpToPxOf")
val Int.dpToPx: Int
    get() = getPx(this)

fun Int.getDp(): Int = getPx(this)

fun Int.getDpToPx(): Int = getPx(this)

@get:JvmName("dpOf")
val Int.dp: Int
    get() = getPx(this)

fun Int?.isGreaterThan(value: Int): Boolean = this != null && this > value
