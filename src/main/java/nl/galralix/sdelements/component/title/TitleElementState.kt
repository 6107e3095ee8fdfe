/*
 * Holds layout values for a title element as Compose state, so any write recomposes the code that
 * reads it.
 */
package nl.galralix.sdelements.component.title

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

internal class TitleElementState {
    var titleFitsOnSingleLine by mutableStateOf(true)
    var boxWidthMinusIcon by mutableStateOf(0.dp)
    var titleWidth by mutableStateOf(0.dp)
    var linkWidth by mutableStateOf(0.dp)
}
