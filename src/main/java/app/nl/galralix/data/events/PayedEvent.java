/*
 * Declares an event type that holds no fields, data or behavior.
 */
package app.nl.galralix.data.events;

public class PayedEvent {
    /**
     * Takes no arguments and does nothing.
     */
    public PayedEvent() {
    }
}
