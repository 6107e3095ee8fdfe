/*
 * Callback that accepts a search bar response, discards it and does nothing.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse

private object HotelSetupFallbackCityFromDealList : (HotelSearchBarResponse) -> Unit {

    override fun invoke(searchBar: HotelSearchBarResponse) = Unit
}
