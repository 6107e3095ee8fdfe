// Stand-in for Adyen Checkout client-side encryption (the payment provider): a billing stand-in. No real encryption
// happens: each field becomes an opaque "cse-stand-in$" token that carries no card data, so no provider can charge
// it and the server side answers unpaid.
package com.adyen.checkout.cse;

import android.util.Base64;

import java.security.SecureRandom;

public final class Encryptor {
    public static final Encryptor INSTANCE = new Encryptor();

    private static final String PREFIX = "cse-stand-in$";
    private final SecureRandom random = new SecureRandom();

    private Encryptor() {
    }

    public EncryptedCard encryptFields(Card card, String publicKey) {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new IllegalArgumentException("Invalid public key");
        }
        return new EncryptedCard(
                card.getNumber() != null ? token() : null,
                card.getExpiryMonth() != null ? token() : null,
                card.getExpiryYear() != null ? token() : null,
                card.getSecurityCode() != null ? token() : null);
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return PREFIX + Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }
}
