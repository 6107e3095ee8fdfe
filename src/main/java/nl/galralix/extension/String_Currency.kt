/*
 * Helpers for price text: one strips a trailing two-zero decimal part, the other checks for
 * exactly two decimal digits.
 */
package nl.galralix.extension

fun String.removeDecimalZeroes(): String {
    return if (this.endsWith(".00")) {
        this.substringBeforeLast(".")
    } else if (this.endsWith(",00")) {
        this.substringBeforeLast(",")
    } else {
        this
    }
}

fun String.isDecimalNumber(): Boolean {
    val filteredString = this.filter { it == '.' || it == ',' || it.isDigit() }

    return try {
        // Other characters are dropped first, so "€ 12,50" is tested as "12,50" and passes.
        val decimalSeparator = if (filteredString.contains('.')) '.' else ','
        val parts = filteredString.split(decimalSeparator)

        parts.size == 2 && parts[1].length == 2 && parts.all { it.toIntOrNull() != null }
    } catch (e: Exception) {
        false
    }
}
