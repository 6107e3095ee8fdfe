package nl.galralix.sdelements.component.inbox.chat.mock

import androidx.compose.runtime.Composable
import nl.galralix.sdelements.component.inbox.chat.DateDivider

/**
 * Sample date divider with a fixed label, for use in previews.
 */
internal val dateHeader = @Composable { DateDivider("Vandaag") }
