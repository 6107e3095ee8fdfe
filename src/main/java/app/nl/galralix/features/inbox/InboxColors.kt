/*
 * Exposes a shared light palette's Material colors for the inbox theme.
 */
package app.nl.galralix.features.inbox

import androidx.compose.material.Colors

val LightColorPalette: Colors = nl.galralix.color.LightColorPalette().materialColors
