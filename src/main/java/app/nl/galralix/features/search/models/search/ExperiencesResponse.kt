/*
 * Experiences section read by Gson, holding a title, an index and a list of experiences; only the
 * title stays nullable.
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExperiencesResponse(
    @SerializedName("title")
    private val _title: String? = null,
    @SerializedName("index")
    private val _index: Int? = null,
    @SerializedName("experiences")
    private val _experiences: List<Experience>? = null
) : Serializable {
    val title: String?
        get() = _title
    /**
     * A missing index reads as 0.
     */
    val index: Int
        get() = _index ?: 0
    /**
     * A missing list reads as empty, so callers can iterate without a null check.
     */
    val experiences: List<Experience>
        get() = _experiences ?: emptyList()
}
