// Stand-in for Adyen Checkout (the payment provider): a billing stand-in; base of the field check results.
package com.adyen.checkout.base.component.validator;

import androidx.annotation.NonNull;

public abstract class ValidationResult {
    private final Validity validity;

    protected ValidationResult(@NonNull Validity validity) {
        this.validity = validity;
    }

    @NonNull
    public Validity getValidity() {
        return validity;
    }
}
