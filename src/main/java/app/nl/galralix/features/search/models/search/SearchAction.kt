/*
 * Action read from JSON by Gson. doAction falls back to Action.SEARCH when "do" is missing, and
 * url reads the "absolute" entry from params, or an empty string when it is absent.
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName

data class SearchAction(
    @SerializedName("do") private var _do: Action? = null,
    @SerializedName("params") private var _params: HashMap<String, String> = hashMapOf()
) {

    val doAction: Action
        get() = _do ?: Action.SEARCH

    val url: String
        get() {
            return getParameter("absolute") ?: ""
        }

    /**
     * Returns null for a key that is not in params.
     */
    private fun getParameter(key: String): String? {
        return if (_params.containsKey(key)) {
            _params[key]
        } else {
            null
        }
    }
}
