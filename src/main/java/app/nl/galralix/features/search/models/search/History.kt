/*
 * One search history entry; the getters turn missing JSON fields into empty strings.
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class History(
    @SerializedName("query")
    val _query: String? = null,
    @SerializedName("input_value")
    val _inputValue: String? = null,
    @SerializedName("city_unique")
    val _cityUnique: String? = null,

    ) : Serializable {
    val query: String
        get() = _query ?: ""
    /**
     * Falls back to query: {"query":"pizza"} gives "pizza", and with both fields missing it gives
     * "".
     */
    val inputValue: String
        get() = _inputValue ?: query
    val cityUnique: String
        get() = _cityUnique ?: ""
}
