/*
 * Carries a banner button's label and its label and background colors, read by Gson from JSON.
 */
package app.nl.galralix.models.resources.planning.banner

import app.nl.galralix.models.resources.loyalty.Color
import com.google.gson.annotations.SerializedName

data class BannerButton (

    @SerializedName("label")
    private val _label : String? = "",

    @SerializedName("label_color")
    private val _labelColor : Color? = Color(),

    @SerializedName("background_color")
    private val _backgroundColor : Color? = Color()

) {

    /**
     * Only the label falls back to empty; both colors may still be null.
     */
    val label get() = _label ?: ""
    val labelColor get() = _labelColor
    val backgroundColor get() = _backgroundColor
}
