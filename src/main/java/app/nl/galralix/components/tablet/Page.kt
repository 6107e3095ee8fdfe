/*
 * Wraps composable content so that on a tablet it sits in a fixed-width column, centered over a
 * full-width background; otherwise the content is drawn directly with no wrapper.
 */
package app.nl.galralix.components.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val DEFAULT_TABLET_WIDTH = 450.dp

@Composable
fun Page(
    isTablet: Boolean = false, // To know if we are on a tablet or not
    tabletBackgroundColor: Color = Color(0xFFEBEBEB),
    pageWidth: Dp = DEFAULT_TABLET_WIDTH,
    content: @Composable () -> Unit
) {

    if (isTablet) {
        Box(
            modifier = Modifier.fillMaxWidth().background(color = tabletBackgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // The inner box fixes the column width (450 dp by default) and pins content to its
            // top-left corner, while the outer box centers that column and fills both margins with
            // the background color.
            Box(modifier = Modifier.width(pageWidth), contentAlignment = Alignment.TopStart) {
                content()
            }
        }

    } else {
        content()
    }
}
