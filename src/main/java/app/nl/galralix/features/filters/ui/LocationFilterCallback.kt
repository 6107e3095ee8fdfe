/*
 * Applies a picked city as the location filter. It stores the city's point on the dialog, reports
 * a display name, and copies that name into the shared search-bar location.
 */
package app.nl.galralix.features.filters.ui

import app.nl.galralix.features.filters.NearbyFilterFlowManager
import app.nl.galralix.models.resources.CityResource

internal class LocationFilterCallback(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val onFilterUpdate: (String) -> Unit,
) : (CityResource) -> Unit {
    override fun invoke(city: CityResource) {
        // This is set before onFilterUpdate runs, so that callback already sees the new point.
        dialog.point = city.location.coordinates

        // An empty city name falls back to a translated label.
        val name = city.name
            .ifEmpty { null }
            ?: dialog.getTranslation("12013.App_NearbyDealsLabel")

        onFilterUpdate(name)
        NearbyFilterFlowManager.searchBarLocation = name
    }
}
