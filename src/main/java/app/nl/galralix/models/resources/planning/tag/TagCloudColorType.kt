/*
 * Color sets for the default and active state; these getters pass nulls through, and
 * TagCloudCategory's color methods return 0 for them.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagCloudColorType(
    @SerializedName("default")
    private val _default: TagCloudColor? = TagCloudColor(),
    @SerializedName("active")
    private val _active: TagCloudColor? = TagCloudColor()
) : Serializable {

    val default: TagCloudColor?
        get() = _default

    val active: TagCloudColor?
        get() = _active

}
