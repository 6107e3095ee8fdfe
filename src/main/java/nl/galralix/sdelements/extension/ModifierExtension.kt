/*
 * Shared Modifier shortcuts: a brand bar, fixed aspect ratios, and an append applied only when a
 * condition holds.
 */
package nl.galralix.sdelements.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import nl.galralix.sdelements.foundation.color.SDColor
import nl.galralix.sdelements.foundation.spacing.SDSpacing

/**
 * The background comes before the padding, so the brand color fills the padded area.
 */
fun Modifier.titleNavigationBar() =
    background(SDColor.brand).padding(SDSpacing.spacing1)

// 5:3
fun Modifier.setDealImageAspectRatio() =
    aspectRatio(1.6666666f)

// 16:9
fun Modifier.setVideoAspectRatio() =
    aspectRatio(1.7777778f)

inline fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier {
    return if (condition) {
        // The lambda starts from an empty Modifier rather than this, so its result is appended
        // with then instead of repeating the chain.
        then(modifier(Modifier))
    } else {
        this
    }
}
