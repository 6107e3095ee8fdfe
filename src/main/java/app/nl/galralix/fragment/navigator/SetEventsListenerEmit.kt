package app.nl.galralix.fragment.navigator

import kotlinx.coroutines.flow.FlowCollector

/**
 * Coroutine logic from setEventsListener.
 * Calls the events collector's emit with a null value.
 */
internal class SetEventsListenerEmit(
    private val collector: FlowCollector<Any?>
) {

    suspend operator fun invoke() {
        // Null carries no payload, and emit suspends until downstream handles it.
        collector.emit(null)
    }
}
