/*
 * Lists the kinds of empty state a screen can show.
 */
package app.nl.galralix.utils

enum class EmptyStateType {
    FAVORITE,
    FILTER_RESULTS,
    NEARBY_FILTER_RESULTS
}
