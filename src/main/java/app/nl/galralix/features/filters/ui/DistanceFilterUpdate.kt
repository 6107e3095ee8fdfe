/*
 * Forwards a chosen distance type unchanged to the wrapped filter-update callback, usable wherever
 * a plain function is expected.
 */
package app.nl.galralix.features.filters.ui

import app.nl.galralix.features.filters.model.sections.Distance

internal class DistanceFilterUpdate(private val onFilterUpdate: (Distance.Type) -> Unit) : (Distance.Type) -> Unit {
    override fun invoke(distanceType: Distance.Type) {
        onFilterUpdate.invoke(distanceType)
    }
}
