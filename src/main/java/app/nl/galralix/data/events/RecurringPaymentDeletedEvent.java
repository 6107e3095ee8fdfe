/*
 * Carries one immutable string identifier, set in the constructor and returned by getUnique.
 */
package app.nl.galralix.data.events;

public class RecurringPaymentDeletedEvent {

    private final String mUnique;

    public RecurringPaymentDeletedEvent(String unique) {
        mUnique = unique;
    }

    public String getUnique() {
        return mUnique;
    }
}
