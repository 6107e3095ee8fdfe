/*
 * Data class wrapping one required InspirationSearchBar value, with no default.
 */
package app.nl.galralix.models.bundle

import app.nl.galralix.models.resources.inspirations.InspirationSearchBar

data class InspirationFiltersActivityBundle(
    val searchBar: InspirationSearchBar
)
