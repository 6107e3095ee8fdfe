/*
 * Holds string constants for filter defaults, sorting keys and category keys, all reached through
 * the companion object.
 */
package app.nl.galralix.features.filters.utils

class FiltersConstant {
    companion object {
        /**
         * The distance and sorting defaults are plain strings, so even the value "15" is compared
         * as text.
         */
        const val DEFAULT_DISTANCE_KEY = "all"
        const val DEFAULT_DISTANCE_VALUE_KEY = "15"
        const val DEFAULT_SORTING_KEY = "default"
        const val FILTER_SORTING_DISTANCE_KEY = "distance"

        const val COURSE = "course"
        const val DONATION = "donation"
        const val EVENTS = "events"
        const val FOOD = "food"
        const val HOTEL = "hotel"
        const val SPORT = "sport"
        const val WELLNESS = "wellness"
        const val STORE = "store"
        const val FAVORITE = "favorite"
    }
}
