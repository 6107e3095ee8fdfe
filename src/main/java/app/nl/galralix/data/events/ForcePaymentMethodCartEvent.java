/*
 * Carries one PaymentMethod given at construction and read back through getPaymentMethod; it holds
 * no other state or behavior.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.PaymentMethod;

public class ForcePaymentMethodCartEvent {
    private PaymentMethod paymentMethod;

    public ForcePaymentMethodCartEvent(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
