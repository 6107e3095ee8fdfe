/*
 * Small Dp helpers. The two composables convert through the current LocalDensity, so they work
 * only inside composition. The rest round or unwrap the raw dp value without density.
 */
package nl.galralix.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round

@Composable
fun Dp.toPx() = with(LocalDensity.current) { this@toPx.toPx() }

@Composable
fun Dp.toTextUnit() = with(LocalDensity.current) { this@toTextUnit.toSp() }

fun Dp.ceil() = Dp(ceil(this.value))

fun Dp.round() = Dp(round(this.value))

fun Dp.floor() = Dp(floor(this.value))

fun Dp.toFloat() = this.value

fun Dp.toDouble() = this.value.toDouble()

fun Dp.toInt() = this.value.toInt()
