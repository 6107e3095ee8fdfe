/*
 * Default and active image strings of an icon; nulls read as empty, and the icon classifiers test
 * emptiness to decide whether an image exists.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagCloudImage(
    @SerializedName("default")
    private val _default: String? = "",
    @SerializedName("active")
    private val _active: String? = ""
) : Serializable {
    val default: String
        get() = _default ?: ""
    val active: String
        get() = _active ?: ""
}
