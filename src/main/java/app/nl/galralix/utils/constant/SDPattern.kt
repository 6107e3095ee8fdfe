/*
 * Holds one date pattern: four-digit year, two-digit month, two-digit day, dash-separated.
 */
package app.nl.galralix.utils.constant

class SDPattern {

    companion object {

        const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
