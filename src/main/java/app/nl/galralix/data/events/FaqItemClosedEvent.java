/*
 * Has no members; posting an instance is the whole signal.
 */
package app.nl.galralix.data.events;

public class FaqItemClosedEvent {
}
