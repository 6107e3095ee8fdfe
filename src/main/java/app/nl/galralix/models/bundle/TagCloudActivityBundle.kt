/*
 * Wraps a nearby search bar as the input for the tag cloud screen.
 */
package app.nl.galralix.models.bundle

import app.nl.galralix.models.resources.searchbar.NearbySearchBar

data class TagCloudActivityBundle(val searchBar: NearbySearchBar)
