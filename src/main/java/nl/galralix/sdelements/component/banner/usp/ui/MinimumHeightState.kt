/*
 * Keeps a nullable minimum height in Compose state, so composables reading it recompose whenever
 * it is reassigned.
 */
package nl.galralix.sdelements.component.banner.usp.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

class MinimumHeightState(minHeight: Dp? = null) {
    var minHeight by mutableStateOf(minHeight)
}
