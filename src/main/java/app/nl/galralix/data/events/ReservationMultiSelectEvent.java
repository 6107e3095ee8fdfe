/*
 * Carries one ReservationRequest; the field is package-private, so same-package code can read or
 * replace it without the getter.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.ReservationRequest;

public class ReservationMultiSelectEvent {
    ReservationRequest reservationRequest;

    public ReservationMultiSelectEvent(ReservationRequest reservationRequest) {
        this.reservationRequest = reservationRequest;
    }

    public ReservationRequest getReservationRequest() {
        return reservationRequest;
    }
}
