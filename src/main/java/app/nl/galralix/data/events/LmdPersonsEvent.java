/*
 * Carries one person count, fixed at construction and returned unchanged by getNumberOfPersons.
 */
package app.nl.galralix.data.events;

public class LmdPersonsEvent {
    private final int numberOfPersons;

    public LmdPersonsEvent(int numberOfPersons) {
        this.numberOfPersons = numberOfPersons;
    }

    public int getNumberOfPersons() {
        return numberOfPersons;
    }
}
