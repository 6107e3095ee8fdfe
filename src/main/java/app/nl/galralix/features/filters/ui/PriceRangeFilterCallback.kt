/*
 * Passes a chosen price-range type unchanged to the given update function.
 */
package app.nl.galralix.features.filters.ui

import app.nl.galralix.features.filters.model.sections.PriceRange

private class PriceRangeFilterCallback(
    private val onFilterUpdate: (PriceRange.Type) -> Unit,
) : (PriceRange.Type) -> Unit {
    override fun invoke(priceRangeType: PriceRange.Type) = onFilterUpdate(priceRangeType)
}
