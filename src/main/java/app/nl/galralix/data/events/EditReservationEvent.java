/*
 * Carries a single string identifier, supplied at construction and returned unchanged.
 */
package app.nl.galralix.data.events;

public class EditReservationEvent {
    private String unique;

    public EditReservationEvent(String unique) {
        this.unique = unique;
    }

    public String getUnique() {
        return unique;
    }
}
