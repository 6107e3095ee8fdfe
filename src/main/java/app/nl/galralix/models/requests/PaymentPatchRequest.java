/*
 * Updates a payment with a result string and a payment type; here the type is the
 * PaymentRequest.PaymentType enum, unlike the plain string in PaymentRequest.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class PaymentPatchRequest implements Serializable {

    private String paymentResult;
    private PaymentRequest.PaymentType type;

    public PaymentPatchRequest(String paymentResult, PaymentRequest.PaymentType type) {
        this.paymentResult = paymentResult;
        this.type = type;
    }
}
