/*
 * Holds a badge's label and color as read from JSON by Gson, exposing both as non-null strings.
 */
package app.nl.galralix.models.resources.planning.badge

import app.nl.galralix.models.resources.SDBaseResource
import com.google.gson.annotations.SerializedName

data class Badge (

    @SerializedName("label")
    private var _label : String? = "",

    @SerializedName("color")
    private var _color : String? = ""

) : SDBaseResource() {

    /**
     * A null field falls back to an empty string.
     */
    val label get() = _label ?: ""
    val color get() = _color ?: ""
}
