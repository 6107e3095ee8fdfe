/*
 * Moves the selected location on the deals map to the coordinates in a nearby search bar response.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.fragment.DealsMapFragment
import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse

internal class SetupLocationCallback(
    private val fragment: NearbyFragment,
) : (NearbySearchBarResponse) -> Unit {
    override fun invoke(searchbarResponse: NearbySearchBarResponse) {
        // Skipped if the latitude, the longitude or the map fragment is null.
        searchbarResponse.searchBar.latitude?.let {
            searchbarResponse.searchBar.longitude?.let {
                    long ->
                fragment.dealsMapFragment?.updateSelectedLocation(it, long)
            }
        }
    }
}
