/*
 * Signals a location update with no data, so the event's type alone carries its meaning.
 */
package app.nl.galralix.data.events;

public class UpdateLocationEvent {
	public UpdateLocationEvent() {
	}
}
