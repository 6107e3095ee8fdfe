/*
 * Passes a chosen sorting key unchanged to the given update function.
 */
package app.nl.galralix.features.filters.ui

private class SortingFilterCallback(
    private val onFilterUpdate: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(sortingKey: String) = onFilterUpdate(sortingKey)
}
