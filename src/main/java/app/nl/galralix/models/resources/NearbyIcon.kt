/*
 * Gson model pairing an icon key with a color string; each getter turns a null value into an empty
 * string.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NearbyIcon(
    @SerializedName(value = "key")
    private val _key: String? = "",
    @SerializedName(value = "color")
    private val _color: String? = "",
) : Serializable {
    val key
        get() = _key ?: ""

    val color
        get() = _color ?: ""
}
