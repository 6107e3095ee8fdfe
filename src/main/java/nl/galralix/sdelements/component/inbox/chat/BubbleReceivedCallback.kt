/*
 * A no-op callback object, private to this file, that does nothing.
 */
package nl.galralix.sdelements.component.inbox.chat

private object BubbleReceivedCallback : () -> Unit {
    override fun invoke() {
    }
}
