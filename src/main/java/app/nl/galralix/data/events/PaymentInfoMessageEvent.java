/*
 * Carries one boolean, set at construction and read back through isShow.
 */
package app.nl.galralix.data.events;

public class PaymentInfoMessageEvent {
    private boolean show;

    public PaymentInfoMessageEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
