/*
 * Wraps Material's CircularProgressIndicator with design-system defaults for stroke width and
 * colour, drawn in an 80 dp square, and previews it inside MaterialTheme.
 */
package nl.galralix.sdelements.component.progressIndicator

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor

@Composable
fun SDProgressIndicator(
    strokeWidth: Dp = SDBorder.progressIndicator,
    color: Color = SDColor.brand,
    size: Dp = 80.dp
) {
    // No progress value is passed, so Material draws the indeterminate, continuously spinning
    // form.
    CircularProgressIndicator(
        modifier = Modifier.size(size),
        strokeWidth = strokeWidth,
        color = color
    )
}

@Preview
@Composable
fun SDProgressIndicatorPreview() {
    MaterialTheme {
        // Uses every default: SDBorder.progressIndicator stroke, brand colour, 80 dp.
        SDProgressIndicator( )
    }
}
