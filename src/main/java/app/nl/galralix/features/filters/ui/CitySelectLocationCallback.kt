/*
 * Turns a chosen city into a filter location, using the city's header name and copying its
 * latitude and longitude into a new Coordinate, then hands it to the wrapped callback.
 */
package app.nl.galralix.features.filters.ui

import app.nl.galralix.features.filters.model.FilterLocation
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.Coordinate

internal class CitySelectLocationCallback(private val onCoordinateCallback: (FilterLocation) -> Unit) :
    (CityResource) -> Unit {
    override fun invoke(city: CityResource) {
        onCoordinateCallback.invoke(
            FilterLocation(
                city.headerName,
                Coordinate(
                    city.location.latitude,
                    city.location.longitude,
                )
            )
        )
    }
}
