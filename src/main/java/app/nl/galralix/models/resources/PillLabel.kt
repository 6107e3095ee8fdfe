/*
 * Pill text plus its color; label is the only writable property, and setting it replaces the
 * stored value, which also changes data-class equality.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PillLabel(
    @SerializedName(value = "label")
    private var _label: String? = "",
    @SerializedName(value = "color")
    private val _colorResponse: ColorResponse? = ColorResponse(),
) : Serializable {
    var label: String
        get() = _label ?: ""
        set (value) { _label = value }

    val colorResponse
        get() = _colorResponse ?: ColorResponse()
}
