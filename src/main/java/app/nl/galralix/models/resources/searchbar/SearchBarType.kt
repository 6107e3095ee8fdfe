/*
 * Holds string identifiers for search bar kinds; the restaurant SearchBar reports LMD_NEARBY
 * through getType.
 */
package app.nl.galralix.models.resources.searchbar

class SearchBarType {
    companion object {
        const val HOTELS = "hotels"
        const val LMD_NEARBY = "lmd-nearby"
        const val NEARBY = "nearby"
        const val INSPIRATION = "inspiration"
        const val DYNAMIC_BANNER_HOTELS = "db-hotels"
        const val DYNAMIC_BANNER_RESTAURANTS = "db-restaurants"
    }
}
