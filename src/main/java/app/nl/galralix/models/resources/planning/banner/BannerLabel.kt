/*
 * Holds a banner label's default and mobile text and its color from JSON.
 */
package app.nl.galralix.models.resources.planning.banner

import app.nl.galralix.extension.replaceNewLines
import app.nl.galralix.models.resources.loyalty.Color
import com.google.gson.annotations.SerializedName

data class BannerLabel (

    @SerializedName("default")
    private val _default : String? = "",

    @SerializedName("mobile")
    private val _mobile : String? = "",

    @SerializedName("color")
    private val _color : Color? = Color()

) {

    /**
     * Text goes through replaceNewLines on each read, and stays null when the field is null.
     */
    val default get() = _default?.replaceNewLines()
    val mobile get() = _mobile?.replaceNewLines()
    val color get() = _color
}
