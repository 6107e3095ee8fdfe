/*
 * Holds a Gson-parsed list of suggestions with a type string, returning an empty list or an empty
 * string when either JSON field is missing.
 */
package app.nl.galralix.features.search.models.tweakwise

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestionsResponse(
    @SerializedName("type") private val _type: String? = null,
    @SerializedName("suggestions") private val _suggestions: ArrayList<Suggestion>? = null
) : Serializable {

    val suggestions: ArrayList<Suggestion>
        get() {
            return _suggestions ?: arrayListOf()
        }

    val type: String
        get() {
            return _type ?: ""
        }
}
