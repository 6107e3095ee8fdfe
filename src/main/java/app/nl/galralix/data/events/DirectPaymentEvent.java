/*
 * Holds no data; posting an instance is itself the whole signal.
 */
package app.nl.galralix.data.events;

public class DirectPaymentEvent {

    public DirectPaymentEvent() {

    }
}
