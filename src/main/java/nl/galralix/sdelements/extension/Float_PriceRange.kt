package nl.galralix.sdelements.extension

import kotlin.math.roundToInt

fun Float.roundToNearestMultiple(stepSize: Float): Float {
    // 23f with step 5 gives 4.6, which rounds to 5, so the result is 25f.
    return (this / stepSize).roundToInt() * stepSize
}

/**
 * Subtracts from a Float the remainder of its integer part divided by the given step size,
 * when that remainder is not zero.
 *
 * @receiver The original Float value.
 * @param stepSize The step size used to compute the remainder.
 * @return The Float value minus the remainder, or the original value when there is no remainder.
 */
fun Float.roundUpToNearestMultiple(stepSize: Float): Float {
    val flooredValue = this.toInt()
    // A stepSize below 1 truncates to 0 here and throws ArithmeticException. Example: 27.5 with
    // step 10 gives 27.5 - 7 = 20.5.
    return if(flooredValue % stepSize.toInt() != 0) {
        this - flooredValue % stepSize
    } else {
        this
    }
}

/**
 * Any value outside the range, including one below minValue, becomes maxValue. Example: 5f in
 * 10..50 gives 50f.
 */
fun Float.clampToRangeOrMax(minValue: Float, maxValue: Float): Float =
    if (this in minValue..maxValue) this else maxValue

/**
 * Any value outside the range, including one above maxValue, becomes minValue.
 */
fun Float.clampToRangeOrMin(minValue: Float, maxValue: Float): Float =
    if (this in minValue..maxValue) this else minValue
