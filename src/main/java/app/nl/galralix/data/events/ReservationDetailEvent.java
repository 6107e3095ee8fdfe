/*
 * Wraps a ReservationsItemResource and reads two identifiers from it each time a getter is called.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.ReservationsItemResource;

public class ReservationDetailEvent {
    private ReservationsItemResource item;

    public ReservationDetailEvent(ReservationsItemResource item){
        this.item = item;
    }

    /**
     * There is no null check, so a null item makes both getters throw.
     */
    public String getReservationUnique(){
        return this.item.getReservationUnique();
    }

    public String getCampainUnique(){
        return this.item.getUnique();
    }
}
