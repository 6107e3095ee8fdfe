/*
 * Holds a pill's icon, label and colours, which Gson fills from the JSON keys named in
 * SerializedName. Read-only getters expose them, and the class is Serializable for Java
 * serialization.
 */
package app.nl.galralix.features.restaurant.model

import app.nl.galralix.models.Icon
import app.nl.galralix.models.resources.ColorResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pill(
    @SerializedName("icon")
    private val _icon: Icon? = null,
    @SerializedName("label")
    private val _label: String? = null,
    @SerializedName("background_color")
    private val _backgroundColorResponse: ColorResponse? = null,
    @SerializedName("color")
    private val _colorResponse: ColorResponse? = null
) : Serializable {

    val icon: Icon?
        get() = this._icon

    /**
     * A missing or null label comes back as an empty string, so callers never get null.
     */
    val label: String
        get() = this._label.orEmpty()

    val backgroundColorResponse: ColorResponse?
        get() = this._backgroundColorResponse

    val colorResponse: ColorResponse?
        get() = this._colorResponse
}
