/*
 * Carries one date, fixed at construction and returned unchanged by getDate.
 */
package app.nl.galralix.data.events;

import java.util.Date;

public class LmdDateEvent {
    private final Date date;
    public LmdDateEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
