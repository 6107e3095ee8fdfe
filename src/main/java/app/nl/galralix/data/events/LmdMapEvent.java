/*
 * Carries one integer amount, fixed at construction and read back.
 */
package app.nl.galralix.data.events;

public class LmdMapEvent {
    private final int amount;

    public LmdMapEvent(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
