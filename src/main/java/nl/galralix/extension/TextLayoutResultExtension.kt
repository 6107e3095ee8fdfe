/*
 * Splits a label at the end of its first laid-out line, measures both pieces at size 18, and
 * returns the wider one.
 */
package nl.galralix.extension

import android.content.Context
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import nl.galralix.utils.calculateTextWidth

fun TextLayoutResult.getLongestTextWidth(label: String, context: Context): Dp {
    val firstPart = calculateTextWidth(context, 18, label.take(getLineEnd(0, true)))
    val lastPart = calculateTextWidth(context, 18, label.drop(getLineEnd(0, true)))

    return maxOf(lastPart, firstPart)
}
