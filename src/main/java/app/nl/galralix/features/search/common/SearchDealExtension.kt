/*
 * Helpers on deal and suggestion lists used to build search requests and results.
 */
package app.nl.galralix.features.search.common

import app.nl.galralix.features.search.models.search.FirstDeal
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.features.search.models.tweakwise.Suggestion

/**
 * Takes dealUnique and distance from the first deal only; an empty list gives null.
 */
fun ArrayList<SearchDeal>.getFirstDeal(): FirstDeal? {
    return if (isEmpty()) {
        null
    } else {
        FirstDeal(first().dealUnique, first().distance)
    }
}

fun ArrayList<Suggestion>.filteredByAllowedActions(): ArrayList<Suggestion> {
    // The cast holds because Kotlin's filter builds its result in a new ArrayList, and the
    // original list is left unchanged.
    return filter { it.action == Suggestion.Action.NAVIGATE || it.action == Suggestion.Action.SEARCH } as ArrayList<Suggestion>
}
