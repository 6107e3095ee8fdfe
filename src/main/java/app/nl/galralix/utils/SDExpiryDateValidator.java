package app.nl.galralix.utils;

import androidx.annotation.NonNull;

import com.adyen.checkout.base.component.validator.Validity;
import com.adyen.checkout.card.data.validator.ExpiryDateValidator;

import java.util.Calendar;

/**
 * Checks an expiry date given as "MM/YY" (or "MM/YYYY"). The month must be 1 to 12 and the date
 * must not lie before the current month; the result carries the month and the four-digit year,
 * each null when that part is wrong.
 */
public class SDExpiryDateValidator implements ExpiryDateValidator {

    @NonNull
    @Override
    public ExpiryDateValidationResult validateExpiryDate(@NonNull String expiryDate) {
        String[] parts = expiryDate.trim().split("/");
        Integer month = parts.length > 0 ? parse(parts[0]) : null;
        Integer year = parts.length > 1 ? parse(parts[1]) : null;

        if (month != null && (month < 1 || month > 12)) {
            month = null;
        }
        if (year != null && year < 100) {
            year += 2000;
        }

        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (year != null && year < currentYear) {
            year = null;
        } else if (year != null && month != null && year == currentYear && month < currentMonth) {
            month = null;
        }

        Validity validity = month != null && year != null ? Validity.VALID : Validity.INVALID;
        return new ExpiryDateValidationResult(validity, month, year);
    }

    private static Integer parse(String value) {
        String trimmed = value.trim();
        if (trimmed.isEmpty() || !trimmed.matches("\\d{1,4}")) {
            return null;
        }
        return Integer.parseInt(trimmed);
    }
}
