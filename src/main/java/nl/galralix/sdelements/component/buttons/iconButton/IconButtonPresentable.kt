/*
 * Groups what an icon button needs: background and tint colours, a Size, an ImageVector icon and a
 * click callback.
 */
package nl.galralix.sdelements.component.buttons.iconButton

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import nl.galralix.sdelements.component.buttons.Size

interface IconButtonPresentable {
        val backgroundColor: Color
        val size: Size
        val icon: ImageVector
        val tintColor: Color
        val onClick: () -> Unit
}
