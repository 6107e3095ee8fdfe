/*
 * Carries one deal identifier string, stored as given and returned by getDealUnique.
 */
package app.nl.galralix.data.events;

public class DealSelectedEvent {

    private String dealUnqiue;

    public DealSelectedEvent(String dealUnqiue) {
        this.dealUnqiue = dealUnqiue;
    }

    public String getDealUnique() {
        return dealUnqiue;
    }
}
