/*
 * History section read by Gson, holding a title, an index and the entries; a missing index and a
 * missing list get defaults.
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HistoryResponse(
    @SerializedName("title")
    private val _title: String? = null,
    @SerializedName("index")
    private val _index: Int? = null,
    @SerializedName("search_history")
    private val _searchHistory: List<History>? = null
) : Serializable {

    val title: String?
        get() = _title
    val index: Int
        get() = _index ?: 0
    /**
     * A missing list yields a new empty ArrayList on every read.
     */
    val searchHistory: List<History>
        get() = _searchHistory ?: ArrayList()

}
