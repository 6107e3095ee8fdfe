/*
 * Gson-mapped origin and params whose getters swap a missing field for an empty string or a new
 * empty map.
 */
package app.nl.galralix.features.whatapp.models

import com.google.gson.annotations.SerializedName

data class OriginView (
    @SerializedName("origin") private val _origin: String? = null,
    @SerializedName("params") private val _params: HashMap<String, String>? = null,
) {
    val origin: String
        get() = _origin ?: ""

    val params: HashMap<String, String>
        get() = _params ?: hashMapOf()
}
