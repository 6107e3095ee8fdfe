/*
 * Callbacks for changes to the favorite deal and favorites lists, and to a nullable badge.
 */
package app.nl.galralix.interfaces

import app.nl.galralix.models.resources.planning.badge.Badge

interface FavoritesObserver {

    fun onFavoritesDealListChanged()

    fun onFavoritesListChanged()

    fun onFavoritesBadgeChanged(badge: Badge?)
}
