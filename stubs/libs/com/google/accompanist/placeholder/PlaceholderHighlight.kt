// Stand-in for Accompanist Placeholder (com.google.accompanist.placeholder, not served by the registry): a highlight
// drawn over a placeholder; the stand-in placeholder draws its plain colour only.
package com.google.accompanist.placeholder

import androidx.compose.ui.graphics.Color

interface PlaceholderHighlight {
    val highlightColor: Color

    companion object
}
