package app.nl.galralix.models.requests.searchbar

/**
 * The restaurant search bar sends the same fields as the last-minute-dine one.
 */
typealias RestaurantSearchBarRequest = LMDSearchBarRequest
