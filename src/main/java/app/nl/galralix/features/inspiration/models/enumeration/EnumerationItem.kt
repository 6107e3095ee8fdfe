/*
 * Gson-mapped cell of an enumeration row, pairing an optional icon with a label.
 */
package app.nl.galralix.features.inspiration.models.enumeration

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.enumeration.model.EnumerationItemPresentable

data class EnumerationItem (
    @SerializedName("icon")
    private val _icon: EnumerationIcon?,
    @SerializedName("label")
    private val _label: EnumerationLabel?
) : EnumerationItemPresentable, Serializable
{
    // The icon stays nullable, so consumers must handle items without one.
    override val icon: EnumerationIcon?
        get() = _icon

    // A missing label falls back to an empty-text, default-color EnumerationLabel.
    override val label: EnumerationLabel
        get() = _label ?: EnumerationLabel()
}
