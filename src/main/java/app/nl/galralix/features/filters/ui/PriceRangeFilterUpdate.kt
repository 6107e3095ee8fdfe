/*
 * Forwards a chosen price-range type unchanged to the wrapped filter-update callback, usable
 * wherever a plain function is expected.
 */
package app.nl.galralix.features.filters.ui

import app.nl.galralix.features.filters.model.sections.PriceRange

internal class PriceRangeFilterUpdate(private val onFilterUpdate: (PriceRange.Type) -> Unit) : (PriceRange.Type) -> Unit {
    override fun invoke(priceRangeType: PriceRange.Type) {
        onFilterUpdate.invoke(priceRangeType)
    }
}
