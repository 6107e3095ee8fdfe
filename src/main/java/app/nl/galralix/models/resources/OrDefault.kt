package app.nl.galralix.models.resources

/**
 * Defaults for optional Gson fields: a missing number reads as zero, a missing flag as false.
 */
fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

fun Boolean?.orFalse(): Boolean = this ?: false
