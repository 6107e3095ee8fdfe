/*
 * Copies the encrypted card values from an Adyen EncryptedCard into a request body, adding the
 * security code only when asked to.
 */
package app.nl.galralix.models.requests;

import com.adyen.checkout.cse.EncryptedCard;

import java.io.Serializable;

public class PaymentCreditCardRequest implements Serializable {

    private String encryptedCardNumber;
    private String encryptedExpiryMonth;
    private String encryptedExpiryYear;
    private String encryptedSecurityCode;

    public PaymentCreditCardRequest(EncryptedCard card, boolean useSecurityCode) {
        this.encryptedCardNumber = card.getEncryptedNumber();
        this.encryptedExpiryMonth = card.getEncryptedExpiryMonth();
        this.encryptedExpiryYear = card.getEncryptedExpiryYear();
        // When useSecurityCode is false the security code is not copied and stays null, so only
        // the number and the expiry month and year are carried.
        if(useSecurityCode)
            this.encryptedSecurityCode = card.getEncryptedSecurityCode();
    }

}
