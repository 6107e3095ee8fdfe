/*
 * Holds a deserialized badge label and color. The getters substitute an empty label or a new
 * default ColorResponse when JSON left either field null.
 */
package app.nl.galralix.models.resources.planning.tag

import app.nl.galralix.models.resources.ColorResponse
import app.nl.galralix.models.resources.SDBaseResource

import com.google.gson.annotations.SerializedName

data class TagCloudBadge(
    @SerializedName("label")
    private var _label: String? = "",
    @SerializedName("color")
    private var _colorResponse: ColorResponse? = ColorResponse(),
) : SDBaseResource() {

    val label: String
        get() = _label ?: ""

    val colorResponse: ColorResponse
        get() = _colorResponse ?: ColorResponse()

}
