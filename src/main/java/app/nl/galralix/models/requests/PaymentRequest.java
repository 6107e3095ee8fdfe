/*
 * Describes a payment by its id, result, total, provider, PSP reference and type; the constructor
 * sets these and setters can change them. Two more values, the encrypted credit card and a
 * recurring unique, can only be set later through their setters and have no getters. The class
 * also holds the PaymentType enum, which PaymentPatchRequest uses, and the PaymentStatus enum.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class PaymentRequest implements Serializable {

    private String paymentId;
    private String paymentResult;
    /**
     * The total is a boxed Float, so it can be null, and no range check is made on it.
     */
    private Float paymentTotal;
    private String provider;
    private String pspReference;
    /**
     * The type is a plain string rather than a PaymentType, so any text is accepted.
     */
    private String type;


    /**
     * The constructor does not set this field or recurringUnique, so both stay null until their
     * setters are called.
     */
    private String encryptedCreditCard;
    private String recurringUnique;

    public PaymentRequest(String paymentId, String paymentResult, Float paymentTotal, String provider, String pspReference, String type) {
        this.paymentId = paymentId;
        this.paymentResult = paymentResult;
        this.paymentTotal = paymentTotal;
        this.provider = provider;
        this.pspReference = pspReference;
        this.type = type;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String uniqueId) {
        this.paymentId = uniqueId;
    }

    public String getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }

    public Float getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(Float paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPspReference() {
        return pspReference;
    }

    public void setPspReference(String pspReference) {
        this.pspReference = pspReference;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEncryptedCreditCard(String encryptedCreditCard) {
        this.encryptedCreditCard = encryptedCreditCard;
    }

    public void setRecurringUnique(String recurringUnique) {
        this.recurringUnique = recurringUnique;
    }

    /**
     * PaymentPatchRequest stores a value of this enum, and the constant names are used exactly as
     * written.
     */
    public enum PaymentType {
        iDeal, PayPal, CreditCard, MisterCash, Sofort, BankTranser, Recurring, Credits
    }

    public enum PaymentStatus {
        AUTHORISED, CANCELLED, REQUESTING, ERROR, PENDING, REFUSED
    }
}
