// Stand-in for Adyen Checkout (the payment provider): a billing stand-in; security code (CVC) check.
package com.adyen.checkout.card.data.validator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.base.component.validator.ValidationResult;
import com.adyen.checkout.base.component.validator.Validity;
import com.adyen.checkout.card.model.CardType;

public interface SecurityCodeValidator {
    int SECURITY_CODE_MINIMUM_LENGTH = 3;
    int SECURITY_CODE_MAXIMUM_LENGTH = 4;

    @NonNull
    SecurityCodeValidationResult validateSecurityCode(@NonNull String securityCode, boolean isRequired, @Nullable CardType cardType);

    final class SecurityCodeValidationResult extends ValidationResult {
        private final String securityCode;

        public SecurityCodeValidationResult(@NonNull Validity validity, @Nullable String securityCode) {
            super(validity);
            this.securityCode = securityCode;
        }

        @Nullable
        public String getSecurityCode() {
            return securityCode;
        }
    }
}
