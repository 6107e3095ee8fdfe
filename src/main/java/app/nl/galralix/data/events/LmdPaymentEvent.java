/*
 * Carries a deal, a date and a time as strings, and a person count, all final; the date and time
 * are stored unparsed, exactly as passed.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.DealBaseResource;

public class LmdPaymentEvent {
    private final DealBaseResource lmddeal;
    private final String date;
    private final String time;
    private final int numberOfPersons;

    /**
     * The parameter is a DealBaseResource, and getLmdDealResource returns it as that type.
     */
    public LmdPaymentEvent(DealBaseResource lmdDealResource, String date, String time, int numberOfPersons) {
        this.lmddeal = lmdDealResource;
        this.date = date;
        this.time = time;
        this.numberOfPersons = numberOfPersons;
    }

    public DealBaseResource getLmdDealResource() {
        return lmddeal;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getNumberOfPersons() {
        return numberOfPersons;
    }
}
