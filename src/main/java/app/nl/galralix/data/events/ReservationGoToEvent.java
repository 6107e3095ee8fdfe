/*
 * Carries one MyReservationsActivity.Screen value; goTo returns exactly the value passed to the
 * constructor.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.features.reservations.MyReservationsActivity;

public class ReservationGoToEvent {
    MyReservationsActivity.Screen requirementName;

    public ReservationGoToEvent(MyReservationsActivity.Screen toDate) {
        this.requirementName = toDate;
    }

    public MyReservationsActivity.Screen goTo() {
        return requirementName;
    }
}
