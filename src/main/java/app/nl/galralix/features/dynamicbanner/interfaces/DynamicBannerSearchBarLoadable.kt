/*
 * Declares building a deeplink URL from a link and a search bar, and searching with a return URL.
 */
package app.nl.galralix.features.dynamicbanner.interfaces

import app.nl.galralix.models.resources.searchbar.BaseSearchBar

interface DynamicBannerSearchBarLoadable {

    fun buildDeeplinkURL(link: String, searchBar: BaseSearchBar): String

    fun search(returnURL: String)

}
