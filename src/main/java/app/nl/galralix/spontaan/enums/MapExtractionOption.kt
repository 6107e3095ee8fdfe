/*
 * Three availability scopes: a single date, a week, or everything.
 */
package app.nl.galralix.spontaan.enums

enum class MapExtractionOption {
    AVAILABLE_ON_DATE,
    AVAILABLE_IN_WEEK,
    AVAILABLE_ALL
}
