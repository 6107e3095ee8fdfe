package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.searchbar.LMDSearchBar

/**
 * No-op callback for calls that require one; the returned bar is ignored.
 */
object UpdateDateToTomorrowCallback : (LMDSearchBar) -> Unit {
    override fun invoke(searchBar: LMDSearchBar) {
        // As the callback is required, we provide an empty implementation.
    }
}
