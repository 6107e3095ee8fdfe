/*
 * Carries one LastMinuteDineResource, fixed at construction and returned by its single getter; the
 * field is final, so a handler sees the same reference the poster gave.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.LastMinuteDineResource;

public class LmdListUpdatedEvent {
    private final LastMinuteDineResource lastMinuteDineResource;

    public LmdListUpdatedEvent(LastMinuteDineResource lastMinuteDineResource) {
        this.lastMinuteDineResource = lastMinuteDineResource;
    }

    public LastMinuteDineResource getLastMinuteDineResource() {
        return lastMinuteDineResource;
    }
}
