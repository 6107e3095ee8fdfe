/*
 * Passes a chosen distance type unchanged to the given update function.
 */
package app.nl.galralix.features.filters.ui

import app.nl.galralix.features.filters.model.sections.Distance

private class DistanceFilterCallback(
    private val onFilterUpdate: (Distance.Type) -> Unit,
) : (Distance.Type) -> Unit {
    override fun invoke(distanceType: Distance.Type) = onFilterUpdate(distanceType)
}
