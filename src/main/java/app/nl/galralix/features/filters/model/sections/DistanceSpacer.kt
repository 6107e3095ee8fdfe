/*
 * Provides a lazy-list item that draws an empty, fixed-height vertical gap sized by the shared
 * spacing value.
 */
package app.nl.galralix.features.filters.model.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.galralix.spacing.SDSpacing

/**
 * Declared as a LazyItemScope extension so it can be passed directly as item content; only the
 * height is set.
 */
val distanceSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(SDSpacing.spacing2)
    )
}
