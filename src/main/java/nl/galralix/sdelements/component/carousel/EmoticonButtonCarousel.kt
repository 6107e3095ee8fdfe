/*
 * Lays out a list of composable buttons as a horizontally scrolling block of two rows: the top row
 * holds the even-indexed buttons and the bottom row the odd-indexed ones. filterList makes the
 * split, and EmoticonButtonCarousel nests both rows in one Column inside a scrollable Row, so the
 * rows scroll together.
 */
package nl.galralix.sdelements.component.carousel

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.galralix.spacing.SDSpacing

@Composable
public fun EmoticonButtonCarousel(
    buttons: ArrayList<@Composable () -> Unit>
) {
    // Recomputed on every recomposition; with 5 buttons this gives the rows [0, 2, 4] and [1, 3].
    val doubleRowList = filterList(buttons)

    // Remembered so the scroll offset survives recomposition.
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier.horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing2),
            horizontalAlignment = Alignment.Start
        ) {
            doubleRowList.forEach { row ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing2),
                    verticalAlignment = Alignment.Top
                ) {
                    row.forEach { button ->
                        button()
                    }
                }
            }
        }
    }
}

// Splits the buttons into two rows, alternating by index.
private fun filterList(buttons: ArrayList<@Composable () -> Unit>): ArrayList<ArrayList<@Composable () -> Unit>> {
    val mainList = ArrayList<ArrayList<@Composable () -> Unit>>()
    var row: ArrayList<@Composable () -> Unit> = ArrayList()
    var row2: ArrayList<@Composable () -> Unit> = ArrayList()
    buttons.forEachIndexed { index, button ->
        if (index % 2 == 0) {
            row.add(button)
        } else {
            row2.add(button)
        }
    }
    // Both rows are always added, so an empty or one-item input still yields two lists, with the
    // second one empty.
    mainList.add(row)
    mainList.add(row2)
    return mainList
}
