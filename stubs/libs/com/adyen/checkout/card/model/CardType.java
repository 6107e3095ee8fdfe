// Stand-in for Adyen Checkout (the payment provider): a billing stand-in; card brands (American Express takes a 4-digit security code).
package com.adyen.checkout.card.model;

public enum CardType {
    AMERICAN_EXPRESS,
    MASTERCARD,
    VISA,
    UNKNOWN
}
