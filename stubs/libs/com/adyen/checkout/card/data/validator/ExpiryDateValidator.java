// Stand-in for Adyen Checkout (the payment provider): a billing stand-in; expiry date check.
package com.adyen.checkout.card.data.validator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.base.component.validator.ValidationResult;
import com.adyen.checkout.base.component.validator.Validity;

public interface ExpiryDateValidator {
    @NonNull
    ExpiryDateValidationResult validateExpiryDate(@NonNull String expiryDate);

    final class ExpiryDateValidationResult extends ValidationResult {
        private final Integer expiryMonth;
        private final Integer expiryYear;

        public ExpiryDateValidationResult(@NonNull Validity validity, @Nullable Integer expiryMonth, @Nullable Integer expiryYear) {
            super(validity);
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
        }

        @Nullable
        public Integer getExpiryMonth() {
            return expiryMonth;
        }

        @Nullable
        public Integer getExpiryYear() {
            return expiryYear;
        }
    }
}
