package app.nl.galralix.utils;

import androidx.annotation.NonNull;

import com.adyen.checkout.base.component.validator.Validity;
import com.adyen.checkout.card.data.validator.NumberValidator;

/**
 * Checks a card number as typed: spaces are ignored, then it must be 8 to 19 digits that pass the
 * Luhn checksum. A shorter run of digits is PARTIAL, anything else INVALID.
 */
public class SDCardNumbervalidator implements NumberValidator {

    @NonNull
    @Override
    public NumberValidationResult validateNumber(@NonNull String number) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d*")) {
            return new NumberValidationResult(Validity.INVALID, digits);
        }
        if (digits.length() < NUMBER_MINIMUM_LENGTH) {
            return new NumberValidationResult(Validity.PARTIAL, digits);
        }
        if (digits.length() > NUMBER_MAXIMUM_LENGTH || !passesLuhn(digits)) {
            return new NumberValidationResult(Validity.INVALID, digits);
        }
        return new NumberValidationResult(Validity.VALID, digits);
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
