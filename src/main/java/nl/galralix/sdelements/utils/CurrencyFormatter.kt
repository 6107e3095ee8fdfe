/*
 * Formats a price as locale currency text, optionally passing it through removeDecimalZeroes, then
 * trims it.
 */
package nl.galralix.sdelements.utils

import java.text.NumberFormat
import java.util.Locale

import nl.galralix.extension.removeDecimalZeroes

object CurrencyFormatter {
    fun format(rawPrice: Double, locale: Locale, removeSpaces: Boolean = true, omitZeroes: Boolean = true): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        var formattedCurrency = format.format(rawPrice).let { if (omitZeroes) it.removeDecimalZeroes() else it }.trim()
        // Only the no-break space U+00A0 is removed; ordinary spaces are kept.
        if (removeSpaces) formattedCurrency = formattedCurrency.replace("\u00A0", "")
        return formattedCurrency
    }
}
