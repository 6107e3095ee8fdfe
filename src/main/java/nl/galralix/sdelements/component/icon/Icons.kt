/*
 * Draws an icon from a vector or a drawable resource in a square of the given size. Each call can
 * also emit a square Spacer of ButtonDefaults.IconSpacing after the icon, as a sibling in the
 * parent layout. The vector overloads tint with Icon. The drawable overload uses Image with an
 * optional color filter. SDIconLarge is the vector form fixed at SDSize.iconLarge.
 */
package nl.galralix.sdelements.component.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import nl.galralix.sizing.SDSize

@Composable
fun SDIcon(
    imageVector: ImageVector,
    color: Color,
    size: Dp = SDSize.icon,
    showIconSpacing: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Accessibility services read the same fixed description, "Icon", for every vector icon.
    Icon(
        imageVector = imageVector,
        contentDescription = "Icon",
        modifier = modifier.size(size),
        tint = color
    )

    // The spacer is emitted after the icon, so the gap only appears between siblings of a Row or
    // Column parent.
    if (showIconSpacing) {
        // IconSpacing is a Dp. Using run makes it the receiver, so Modifier.size(this) gives a
        // spacer with equal width and height.
        Spacer(androidx.compose.material.ButtonDefaults.IconSpacing.run { Modifier.size(this) })
    }
}

@Composable
fun SDIcon(
    drawableResourceId: Int,
    color: Color? = null,
    size: Dp = SDSize.icon,
    showIconSpacing: Boolean = true,
    modifier: Modifier = Modifier
) {
    // A null color gives a null filter, so the drawable keeps its own colors instead of becoming
    // one solid tint.
    val tint = if (color != null) ColorFilter.tint(color) else null
    // A null contentDescription marks this image as decorative, unlike the vector overloads.
    Image(
        painter = painterResource(drawableResourceId),
        contentDescription = null,
        modifier = modifier.size(size),
        colorFilter = tint
    )

    if (showIconSpacing) {
        Spacer(androidx.compose.material.ButtonDefaults.IconSpacing.run { Modifier.size(this) })
    }
}

@Composable
fun SDIconLarge(
    imageVector: ImageVector,
    color: Color,
    showIconSpacing: Boolean = true,
    modifier: Modifier = Modifier
) {
    Icon(
        imageVector = imageVector,
        contentDescription = "Icon",
        modifier = modifier.size(SDSize.iconLarge),
        tint = color
    )

    if (showIconSpacing) {
        Spacer(androidx.compose.material.ButtonDefaults.IconSpacing.run { Modifier.size(this) })
    }
}
