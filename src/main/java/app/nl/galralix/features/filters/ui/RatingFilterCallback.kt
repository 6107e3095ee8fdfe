/*
 * Passes a chosen rating number unchanged to the given update function.
 */
package app.nl.galralix.features.filters.ui

private class RatingFilterCallback(
    private val onFilterUpdate: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(rating: Int) = onFilterUpdate(rating)
}
