/*
 * Pairs a tag cloud entry's name with its parameters. Nulls become an empty name or a default
 * TagCloudParameter, whose own getters give empty values.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagCloudType(
    @SerializedName("name")
    private val _name: String? = "",
    @SerializedName("params")
    private val _params: TagCloudParameter? = null
) : Serializable {

    val name: String
        get() = _name ?: ""

    val params: TagCloudParameter
        get() = _params ?: TagCloudParameter()
}
