/*
 * Gson model for a pill made of an icon, a label and a background color; each getter builds a new
 * default object in place of a null field instead of returning null.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.Icon
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pill(
    @SerializedName(value = "icon")
    private val _icon: Icon? = Icon(),
    @SerializedName(value = "label")
    private val _label: PillLabel? = PillLabel(),
    @SerializedName(value = "background_color")
    private val _background_colorResponse: ColorResponse? = ColorResponse(),
) : Serializable {
    val icon
        get() = _icon ?: Icon()

    val label
        get() = _label ?: PillLabel()

    val backgroundColorResponse
        get() = _background_colorResponse ?: ColorResponse()
}
