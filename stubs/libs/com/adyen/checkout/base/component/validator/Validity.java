// Stand-in for Adyen Checkout (the payment provider): a billing stand-in; the outcome of a field check.
package com.adyen.checkout.base.component.validator;

public enum Validity {
    VALID,
    PARTIAL,
    INVALID
}
