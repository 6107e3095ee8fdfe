/*
 * Holds no data; its meaning comes from its type alone.
 */
package app.nl.galralix.data.events;

public class ContinuePaymentEvent {
}
