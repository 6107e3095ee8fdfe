/*
 * Popular phrases section read by Gson, with a nullable title, an index that defaults to 0 and a
 * list of PopularSearchItem.
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PopularPhrasesResponse(
    @SerializedName("title")
    private val _title: String? = null,
    @SerializedName("index")
    private val _index: Int? = null,
    @SerializedName("items")
    private val _items: List<PopularSearchItem>? = null
) : Serializable {

    val title: String?
        get() = _title
    val index: Int
        get() = _index ?: 0
    /**
     * Missing items read as an empty list.
     */
    val items: List<PopularSearchItem>
        get() = _items ?: emptyList()
}
