/*
 * Extends the item-click listener with a callback for clearing the shown search results.
 */
package app.nl.galralix.features.search.common

import app.nl.galralix.view.interfaces.OnItemClickListener

interface SearchResultListener<T>: OnItemClickListener<T> {
    fun clearSearchResults()
}
