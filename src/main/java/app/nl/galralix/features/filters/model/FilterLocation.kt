/*
 * Pairs a required coordinate with an optional display name.
 */
package app.nl.galralix.features.filters.model

import app.nl.galralix.models.resources.Coordinate

data class FilterLocation(
        val name: String? = null,
        val coordinates: Coordinate
)
