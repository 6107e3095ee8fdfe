/*
 * Holds a tag's type name, read as an empty string when JSON gives null.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagType(
    @SerializedName("name")
    private val _name: String?
) : Serializable {

    val name: String
        get() = _name ?: ""

    /**
     * These are known name values. A missing name is empty, so it matches none of them.
     */
    companion object {
        const val FAVORITES = "favorites"
        const val DEEPLINK = "deeplink"
        const val FILTER_TAG = "filter-tag"
    }
}
