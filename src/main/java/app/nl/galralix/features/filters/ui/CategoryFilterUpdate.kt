/*
 * Forwards a category key unchanged to the wrapped filter-update callback, as a function object.
 */
package app.nl.galralix.features.filters.ui

internal class CategoryFilterUpdate(private val onFilterUpdate: (String) -> Unit) : (String) -> Unit {
    override fun invoke(categoryKey: String) {
        onFilterUpdate.invoke(categoryKey)
    }
}
