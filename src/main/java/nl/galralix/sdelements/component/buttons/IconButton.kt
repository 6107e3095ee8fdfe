/*
 * Draws a rounded, clickable icon button in Compose. The presentable overload unpacks an
 * IconButtonPresentable into the explicit overload. That overload clips a box to corners of half
 * the button's side, fills and sizes it, and makes it clickable. It then draws the icon inset by
 * the size's padding.
 */
package nl.galralix.sdelements.component.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.sdelements.component.buttons.iconButton.IconButtonPresentable
import nl.galralix.spacing.SDSpacing

/**
 * Every presentable field is passed through, so backgroundColor is always given here and the
 * Transparent default never applies on this path.
 */
@Composable
fun IconButton(
    iconButtonPresentable: IconButtonPresentable
) = IconButton(
    size = iconButtonPresentable.size,
    icon = iconButtonPresentable.icon,
    tintColor = iconButtonPresentable.tintColor,
    backgroundColor = iconButtonPresentable.backgroundColor,
    onClick = iconButtonPresentable.onClick
)

@Composable
fun IconButton(
    size: Size,
    icon: ImageVector,
    tintColor: Color,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit
) {
    // Clip comes before background so the fill takes the rounded shape; a 40 dp side gives 20 dp
    // corners, which makes a circle.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(size = size.size / 2))
            .background(backgroundColor)
            .size(size.size)
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "Icon",
            modifier = Modifier.padding(size.padding),
            tint = tintColor
        )
    }
}

@Preview
@Composable
fun IconButtonPreview() {
    Column(
        modifier = Modifier.padding(SDSpacing.spacing1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Previews default and small sizes, each with and without a background.
        IconButton(IconButtonMock.ICON_BUTTON_DEFAULT)
        IconButton(IconButtonMock.ICON_BUTTON_DEFAULT_BACKGROUND)
        IconButton(IconButtonMock.ICON_BUTTON_SMALL)
        IconButton(IconButtonMock.ICON_BUTTON_SMALL_BACKGROUND)
    }
}
