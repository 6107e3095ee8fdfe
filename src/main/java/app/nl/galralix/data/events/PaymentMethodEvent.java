/*
 * Carries a PaymentMethod and a recurring flag. The one-argument constructor keeps the flag at its
 * default of false, and the two-argument form sets it explicitly.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.PaymentMethod;

public class PaymentMethodEvent {
    private PaymentMethod paymentMethod;
    private boolean isrecurring = false;

    public PaymentMethodEvent(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    public PaymentMethodEvent(PaymentMethod paymentMethod,boolean isrecurring) {
        this.paymentMethod = paymentMethod;
        this.isrecurring = isrecurring;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Returns false unless the second constructor was passed true.
     */
    public boolean isRecurring() {return isrecurring;}
}
