package app.nl.galralix.data.events;

/**
 * A simple event to signal that a View should update its member data.
 */
public class MemberUpdatedEvent {
}
