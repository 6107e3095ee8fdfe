/*
 * Forwards a chosen rating unchanged to the wrapped filter-update callback.
 */
package app.nl.galralix.features.filters.ui

internal class RatingFilterUpdate(private val onFilterUpdate: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        onFilterUpdate.invoke(rating)
    }
}
