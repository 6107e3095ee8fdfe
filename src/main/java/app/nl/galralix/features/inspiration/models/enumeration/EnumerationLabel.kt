/*
 * Gson-mapped text with a color, used both as an enumeration title and as an item label.
 */
package app.nl.galralix.features.inspiration.models.enumeration

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.enumeration.model.EnumerationLabelPresentable

data class EnumerationLabel (
    @SerializedName("text")
    private val _text: String? = null,
    @SerializedName("color")
    private val _color: EnumerationColor? = null
) : EnumerationLabelPresentable, Serializable
{
    // A missing "text" reads as an empty string.
    override val text: String
        get() = _text ?: ""

    // A missing "color" gets a default EnumerationColor: alpha 100, empty hex.
    override val color: EnumerationColor
        get() = _color ?: EnumerationColor()
}
