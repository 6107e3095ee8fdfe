/*
 * Text, border and icon colors for one tag state; each getter replaces a null field with a new
 * ColorResponse(), so TagCloudCategory's color methods can read hex without a null check.
 */
package app.nl.galralix.models.resources.planning.tag

import app.nl.galralix.models.resources.ColorResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagCloudColor(
    @SerializedName("text")
    private val _text: ColorResponse? = ColorResponse(),
    @SerializedName("border")
    private val _border: ColorResponse? = ColorResponse(),
    @SerializedName("icon")
    private val _icon: ColorResponse? = ColorResponse()
) : Serializable {

    val text: ColorResponse
        get() = _text ?: ColorResponse()

    val border: ColorResponse
        get() = _border ?: ColorResponse()

    val icon: ColorResponse
        get() = _icon ?: ColorResponse()
}
