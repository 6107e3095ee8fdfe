/*
 * Wraps a deserialized search_bar object and exposes it as a non-null NearbySearchBar, building a
 * default instance when the field is absent.
 */
package app.nl.galralix.models.resources.searchbar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NearbySearchBarResponse(
    @SerializedName("search_bar")
    private val _searchbar: NearbySearchBar?
) : Serializable {

    val searchBar: NearbySearchBar
        get() {
            return _searchbar ?: NearbySearchBar()
        }
}
