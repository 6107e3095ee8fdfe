/*
 * Search bar variant for inspiration that reports the INSPIRATION type and decides on refreshes
 * from location changes only.
 */
package app.nl.galralix.models.resources.inspirations

import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.models.resources.searchbar.SearchBarType

import java.io.Serializable

class InspirationSearchBar : BaseSearchBar(), Serializable {

    override fun getType(): String = SearchBarType.INSPIRATION

    fun shouldUpdateComparedTo(newSearchBar: InspirationSearchBar): Boolean = locationDidChangeComparedTo(newSearchBar)

    /**
     * Both a null and an empty location count as having none.
     */
    val hasLocation: Boolean
        get() = !location.isNullOrEmpty()
}
