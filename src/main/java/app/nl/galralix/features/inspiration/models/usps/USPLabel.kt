/*
 * Pairs label text with a color, both parsed by Gson. The getters default absent text to an empty
 * string and an absent color to a fresh USPColor with alpha 100.
 */
package app.nl.galralix.features.inspiration.models.usps

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.usp.model.USPColorPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPLabelPresentable

data class USPLabel(
    @SerializedName("text")
    private val _text: String? = null,
    @SerializedName("color")
    private val _color: USPColor? = null
): Serializable, USPLabelPresentable {
    override val text: String
        get() = _text ?: ""
    override val color: USPColorPresentable
        get() = _color ?: USPColor()
}
