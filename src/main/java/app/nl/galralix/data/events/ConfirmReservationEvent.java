/*
 * Empty marker class; receivers react to its type alone, not to any data.
 */
package app.nl.galralix.data.events;

public class ConfirmReservationEvent {
    public ConfirmReservationEvent() {
    }
}
