/*
 * Keeps a back-arrow icon as a stored composable lambda, tinted white with a fixed accessibility
 * label, so callers can pass it into content slots.
 */
package app.nl.galralix.features.inbox.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object InboxIcons {
  val backArrow: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White,
      )
    }
}
