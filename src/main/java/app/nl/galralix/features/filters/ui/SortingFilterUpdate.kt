/*
 * Forwards a sorting key unchanged to the wrapped filter-update callback, as a function object.
 */
package app.nl.galralix.features.filters.ui

internal class SortingFilterUpdate(private val onFilterUpdate: (String) -> Unit) : (String) -> Unit {
    override fun invoke(sortingKey: String) {
        onFilterUpdate.invoke(sortingKey)
    }
}
