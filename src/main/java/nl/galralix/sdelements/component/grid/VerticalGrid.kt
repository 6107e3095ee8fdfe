/*
 * Lays out itemCount indexed items as a grid of rows, each holding exactly `columns` equal-width
 * cells, and calls the caller's content lambda with each item's index to draw that cell. The
 * preview renders eleven shaded, labelled items in three columns.
 */
package nl.galralix.sdelements.component.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun VerticalGrid(
    columns: Int,
    itemCount: Int,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    // Rounds up so a partially filled last row is still shown
    val rows = (itemCount + columns - 1) / columns

    // The caller's modifier and verticalArrangement apply only to this outer Column that stacks
    // the rows.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = verticalArrangement,
    ) {
        for (rowIndex in 0 until rows) {
            Row(
                modifier = Modifier,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top,
            ) {
                // Each row always emits `columns` cells, even past the last item, so cells in a
                // short final row keep the same width as cells in full rows.
                for (columnIndex in 0 until columns) {
                    val index = rowIndex * columns + columnIndex
                    // weight(1f) gives each cell an equal share of the row's width.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Cells past itemCount stay empty. For example, 11 items in 3 columns fill
                        // indices 9 and 10 in row 3 and leave index 11 blank.
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun VerticalGridPreview() {
    MaterialTheme {
        // With these values, rows = (11 + 3 - 1) / 3 = 4.
        VerticalGrid(columns = 3, itemCount = 11, horizontalArrangement = Arrangement.spacedBy(8.dp)) { index ->
            Surface(color = if (index % 2 == 0) Color(0xffdddddd) else Color(0xffbbbbbb), modifier = Modifier.padding(4.dp)) {
                Text(
                    text = "Item $index",
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
                )
            }
        }
    }
}
