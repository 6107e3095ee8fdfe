// Stand-in for Adyen Checkout (the payment provider): a billing stand-in; card number check.
package com.adyen.checkout.card.data.validator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.base.component.validator.ValidationResult;
import com.adyen.checkout.base.component.validator.Validity;

public interface NumberValidator {
    int NUMBER_MINIMUM_LENGTH = 8;
    int NUMBER_MAXIMUM_LENGTH = 19;

    @NonNull
    NumberValidationResult validateNumber(@NonNull String number);

    final class NumberValidationResult extends ValidationResult {
        private final String number;

        public NumberValidationResult(@NonNull Validity validity, @Nullable String number) {
            super(validity);
            this.number = number;
        }

        @Nullable
        public String getNumber() {
            return number;
        }
    }
}
