/*
 * Lists three filter flows, each carrying a lowercase string value.
 */
package app.nl.galralix.features.filters.utils

enum class FilterFlow(val value: String) {
    FILTER("filter"),
    HOME("home"),
    DEEPLINK("deeplink")
}
