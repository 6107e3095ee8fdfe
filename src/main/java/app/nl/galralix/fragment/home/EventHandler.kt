/*
 * Process-wide home event bus; emitEvent forwards to the Event?.emit extension.
 */
package app.nl.galralix.fragment.home

import kotlinx.coroutines.flow.MutableSharedFlow

object EventHandler {
    val eventFlow = MutableSharedFlow<Event?>()

    suspend fun emitEvent(event: Event?) {
        event.emit()
    }
}
