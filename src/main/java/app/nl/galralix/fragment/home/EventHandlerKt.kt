/*
 * Both functions push to EventHandler.eventFlow, which has no replay, so an event emitted with no
 * collector is lost.
 */
@file:JvmName("EventHandlerKt")

package app.nl.galralix.fragment.home

suspend fun Event?.emit() {
    EventHandler.eventFlow.emit(this)
}

@JvmName("emitEvent")
suspend fun emit(event: Event?) {
    EventHandler.eventFlow.emit(event)
}
