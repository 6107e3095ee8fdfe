/*
 * Holds one process-wide current Query; clearQuery replaces it with a fresh default Query.
 */
package app.nl.galralix.features.search.common

import app.nl.galralix.features.search.models.search.Query

object SearchHandler {
    var query: Query = Query()
        set(value) {
            field = value
        }

    fun clearQuery() {
        query = Query()
    }
}
