/*
 * Supplies a data-class implementation of IconButtonPresentable and four ready-made instances:
 * default and small sizes, each with and without a brand-coloured background. All four presets
 * have a click handler that does nothing.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.buttons.iconButton.IconButtonPresentable

/**
 * Every property overrides the presentable interface. Only backgroundColor has a default, which is
 * transparent, so callers that leave it out get a button with no visible fill.
 */
data class IconButtonMock(
    override val size: Size,
    override val icon: ImageVector,
    override val tintColor: Color,
    override val backgroundColor: Color = Color.Transparent,
    override val onClick: () -> Unit
) : IconButtonPresentable {
    companion object {
        val ICON_BUTTON_DEFAULT = IconButtonMock(
            size = Size.DEFAULT, icon = Icons.Default.Clear,
            tintColor = SDColor.activeIcon, onClick = {}
        )
        val ICON_BUTTON_DEFAULT_BACKGROUND = IconButtonMock(
            size = Size.DEFAULT, icon = Icons.Default.Clear, tintColor = Color.White,
            backgroundColor = SDColor.brand, onClick = {}
        )
        /**
         * This is the only preset that shows the Share icon; the other three show Clear.
         */
        val ICON_BUTTON_SMALL = IconButtonMock(
            size = Size.SMALL, icon = Icons.Default.Share,
            tintColor = SDColor.activeIcon, onClick = {}
        )
        val ICON_BUTTON_SMALL_BACKGROUND = IconButtonMock(
            size = Size.SMALL, icon = Icons.Default.Clear, tintColor = Color.White,
            backgroundColor = SDColor.brand, onClick = {}
        )
    }
}
