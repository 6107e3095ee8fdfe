/*
 * Both functions push to FilterEventHandler.eventFlow and suspend until current collectors
 * receive; with no collector, the event is dropped.
 */
@file:JvmName("FilterEventHandlerKt")

package app.nl.galralix.fragment.home

suspend fun FilterEvent?.emit() {
    FilterEventHandler.eventFlow.emit(this)
}

@JvmName("emitFilterEvent")
suspend fun emit(event: FilterEvent?) {
    FilterEventHandler.eventFlow.emit(event)
}
