/*
 * Data class wrapping one required HotelSearchBarResponse value, with no default.
 */
package app.nl.galralix.models.bundle

import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse

data class HotelsFiltersActivityBundle(
    val searchBar: HotelSearchBarResponse
)
