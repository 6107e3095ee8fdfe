/*
 * Pairs a Date with a people count. getDatetime returns the stored Date reference itself, so a
 * receiver that mutates it alters the sender's object.
 */
package app.nl.galralix.data.events;

import java.util.Date;

public class MakeReservationEvent {
    private Date datetime;
    private int numberOfPeople;

    public MakeReservationEvent(Date datetime, int numberOfPeople) {
        this.datetime = datetime;
        this.numberOfPeople = numberOfPeople;
    }

    public Date getDatetime() {
        return datetime;
    }

    public int getNumberOfPeople() {
        return numberOfPeople;
    }
}
