/*
 * Passes a chosen category key unchanged to the given update function.
 */
package app.nl.galralix.features.filters.ui

private class CategoryFilterCallback(
    private val onFilterUpdate: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(categoryKey: String) = onFilterUpdate(categoryKey)
}
