package nl.galralix.sdelements.extension

import java.util.Locale

import nl.galralix.sdelements.utils.CurrencyFormatter

/**
 * Formats double to locale based currency string value.
 */
fun Double.formatCurrency(locale: Locale): String {
    // The receiver is in hundredths of the currency unit: 1250.0 is formatted as 12.5.
    return CurrencyFormatter.format(this / 100, locale)
}
