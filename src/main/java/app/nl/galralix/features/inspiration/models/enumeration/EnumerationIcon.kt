/*
 * Gson-mapped icon holding only a color.
 */
package app.nl.galralix.features.inspiration.models.enumeration

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.enumeration.model.EnumerationIconPresentable

data class EnumerationIcon (
    @SerializedName("color")
    private val _color: EnumerationColor?
) : EnumerationIconPresentable, Serializable
{
    // A missing "color" is replaced on each read by a default EnumerationColor with alpha 100 and
    // an empty hex.
    override val color: EnumerationColor
        get() = _color ?: EnumerationColor()
}
