/*
 * Adapts a city-selection listener into a location-filter listener by labelling the location and
 * copying the city's coordinates.
 */
package app.nl.galralix.features.filters.ui

import app.nl.galralix.features.filters.model.FilterLocation
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.Coordinate

/**
 * Turns a selected city into a [FilterLocation] and passes it on.
 */
private class CityCoordinateCallback(
    private val onCoordinateCallback: (FilterLocation) -> Unit,
) : (CityResource) -> Unit {
    override fun invoke(city: CityResource) {
        // The label comes from headerName, not name, and a new Coordinate is built from the
        // latitude and longitude.
        onCoordinateCallback(
            FilterLocation(
                city.headerName,
                Coordinate(
                    city.location.latitude,
                    city.location.longitude,
                ),
            ),
        )
    }
}
