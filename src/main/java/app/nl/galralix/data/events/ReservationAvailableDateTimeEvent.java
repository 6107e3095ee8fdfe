/*
 * Carries a person count, set once through the only constructor and returned by getNumOfPersons
 * without change.
 */
package app.nl.galralix.data.events;

public class ReservationAvailableDateTimeEvent {
    private int mNumOfPersons;
    private boolean editReservation;

    public ReservationAvailableDateTimeEvent(int numberOfPersons) {
        mNumOfPersons = numberOfPersons;
    }

    public int getNumOfPersons() {
        return mNumOfPersons;
    }
}
