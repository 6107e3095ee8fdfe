/*
 * Wraps a ReservationsItemResource and derives two identifiers from it. The campaign identifier
 * comes from getUnique and the reservation identifier from getReservationUnique.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.ReservationsItemResource;

public class EditReservationOverviewEvent {

    /**
     * Public and non-final, so callers can swap the resource. Both derived getters read it at call
     * time and throw on null.
     */
    public ReservationsItemResource resource;

    public EditReservationOverviewEvent(ReservationsItemResource resource) {
        this.resource = resource;
    }

    public ReservationsItemResource getResource() {
        return resource;
    }

    public String getCampaignUnique() {
        return getResource().getUnique();
    }

    public String getReservationUnique() {
        return getResource().getReservationUnique();
    }
}
