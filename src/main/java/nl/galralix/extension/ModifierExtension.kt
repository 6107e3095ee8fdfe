/*
 * Compose Modifier helpers for aspect ratios, the title bar, conditional chaining and a default
 * shadow. Each returns a chain built on the receiver.
 */
package nl.galralix.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.foundation.spacing.SDShadowSize
import nl.galralix.spacing.SDSpacing

fun Modifier.setDealImageAspectRatio() = this.aspectRatio(1.6666666f)
fun Modifier.setVideoAspectRatio() = this.aspectRatio(1.7777778f)
/**
 * Background comes before padding, so the brand color also fills the padded area.
 */
fun Modifier.titleNavigationBar() = this.background(SDColor.brand).padding(SDSpacing.spacing1)

fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The lambda builds on a fresh Modifier and is appended with then, which keeps the
        // receiver's elements.
        then(modifier(Modifier))
    } else {
        this
    }
}

inline fun <T> Modifier.conditional(
    optional: T?,
    modifier: Modifier.() -> Modifier,
    callBack: T.(Modifier) -> Modifier?
): Modifier {
    return if (optional != null) {
        // If the callback returns null, the result is the bare receiver, so the modifier lambda's
        // effect is dropped as well.
        callBack(optional, then(modifier(Modifier))) ?: this
    } else {
        this
    }
}

fun Modifier.defaultShadow(
    elevation: Dp = SDShadowSize.default,
    shadowColor: Color = SDColor.shadow,
    clip: Boolean = true
): Modifier {
    // clip only picks a rounded spacing1 shape; otherwise shadow's default shape is used.
    return if (clip) {
        this.shadow(
            elevation = elevation,
            shape = RoundedCornerShape(SDSpacing.spacing1),
            ambientColor = shadowColor,
            spotColor = shadowColor
        )
    } else {
        shadow(
            elevation = elevation,
            ambientColor = shadowColor,
            spotColor = shadowColor
        )
    }
}
