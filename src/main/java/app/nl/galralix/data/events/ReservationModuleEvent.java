/*
 * Carries one LmdReservationRequest, kept by reference, so later changes to that request show
 * through getLmdReservationRequest.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.LmdReservationRequest;

public class ReservationModuleEvent {

    private LmdReservationRequest mLmdReservationRequest;

    public ReservationModuleEvent(LmdReservationRequest lmdReservationRequest) {
        mLmdReservationRequest = lmdReservationRequest;
    }

    public LmdReservationRequest getLmdReservationRequest() {
        return mLmdReservationRequest;
    }
}
