/*
 * Holds the search parameters of a deeplink, read by Gson and Serializable, with each field
 * exposed as a non-null string. getQuery builds a Query from the query text and the input value,
 * which falls back to the query text.
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchResultDeeplink(
    @SerializedName("tag") private val _tag: String? = "",
    @SerializedName("experience") private val _experience: String? = "",
    @SerializedName("experience_id") private val _experienceId: String? = "",
    @SerializedName("city") private val _cityUnique: String? = "",
    @SerializedName("tag-cloud") private val _tagCloud: String? = "",
    @SerializedName("input_value") private val _inputValue: String? = "",
    @SerializedName("query") private val _query: String? = ""
) : Serializable {

    val tag: String
        get() = _tag ?: ""

    val experience: String
        get() = _experience ?: ""

    val experienceId: String
        get() = _experienceId ?: ""

    val cityUnique: String
        get() = _cityUnique ?: ""

    val tagCloud: String
        get() = _tagCloud ?: ""

    /**
     * A null or empty input_value uses the query instead: input_value "" with query "bikes" gives
     * "bikes".
     */
    val inputValue: String
        get() = if (_inputValue.isNullOrEmpty()) {
            queryText
        } else {
            _inputValue ?: ""
        }

    private val queryText: String
        get() = _query ?: ""

    fun getQuery(): Query {
        return Query(queryText, inputValue)
    }
}
