/*
 * Process-wide filter event bus; emitEvent forwards to the FilterEvent?.emit extension.
 */
package app.nl.galralix.fragment.home

import kotlinx.coroutines.flow.MutableSharedFlow

object FilterEventHandler {
    val eventFlow = MutableSharedFlow<FilterEvent?>()

    suspend fun emitEvent(event: FilterEvent?) {
        event.emit()
    }
}
