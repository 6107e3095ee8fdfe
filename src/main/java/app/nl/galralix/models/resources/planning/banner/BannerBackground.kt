/*
 * Carries a banner background's default and mobile strings and a color, filled by Gson from JSON.
 */
package app.nl.galralix.models.resources.planning.banner

import app.nl.galralix.models.resources.loyalty.Color
import com.google.gson.annotations.SerializedName

data class BannerBackground (

    @SerializedName("default")
    private val _default : String? = "",

    @SerializedName("mobile")
    private val _mobile : String? = "",

    @SerializedName("color")
    private val _color : Color? = Color()

) {

    /**
     * Getters pass nulls through unchanged, so callers must handle them.
     */
    val default get() = _default
    val mobile get() = _mobile
    val color get() = _color
}
