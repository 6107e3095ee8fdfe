/*
 * Data class wrapping one required RestaurantSearchBarResponse value, with no default.
 */
package app.nl.galralix.models.bundle

import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse

data class LmdFiltersActivityBundle(
    val searchBar: RestaurantSearchBarResponse,
)
