/*
 * Holds at most one pending SearchAction process-wide; pop returns it and clears it, so each
 * action is consumed once.
 */
package app.nl.galralix.features.search.common

object SearchActionStorage {
    var searchAction: SearchAction? = null

    fun pop(): SearchAction? {
        val action = searchAction
        searchAction = null
        return action
    }
}
