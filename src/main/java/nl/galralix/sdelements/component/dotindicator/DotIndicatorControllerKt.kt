/*
 * Builds a DotIndicatorController once per composition through remember; because remember has no
 * keys, later changes to any argument are ignored.
 */
@file:JvmName("DotIndicatorControllerKt")

package nl.galralix.sdelements.component.dotindicator

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntSize

@Composable
fun rememberDotIndicatorController(
    count: Int,
    size: IntSize,
    dotStyle: DotStyle,
    orientation: Orientation,
    startIndex: Int,
    startRange: IntRange
) = remember { DotIndicatorController(count, size, dotStyle, orientation, startIndex, startRange) }
