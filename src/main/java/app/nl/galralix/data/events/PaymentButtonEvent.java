/*
 * Carries one button text string, stored as given and returned by getButtonText.
 */
package app.nl.galralix.data.events;

public class PaymentButtonEvent {

    private String mButtonText;

    public PaymentButtonEvent(String buttonText) {
        mButtonText = buttonText;
    }

    public String getButtonText() {
        return mButtonText;
    }

}
