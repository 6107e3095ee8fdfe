/*
 * Wraps a Gson-parsed autocomplete reply of deals and suggestions. Each getter returns a new empty
 * list when its JSON field was absent or null, so callers never handle null lists.
 */
package app.nl.galralix.features.search.models.tweakwise

import app.nl.galralix.features.search.models.search.SearchDeal
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AutoCompleteResponse(
    @SerializedName("items") private val _items: List<SearchDeal>? = null,
    @SerializedName("suggestions") private val _suggestions: List<Suggestion>? = null
) : Serializable {

    val suggestions: List<Suggestion>
        get() {
            return _suggestions ?: arrayListOf()
        }

    val items: List<SearchDeal>
        get() {
            return _items ?: arrayListOf()
        }

}
