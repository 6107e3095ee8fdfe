/*
 * Gson-mapped color made of an alpha and a hex string. Its all-default constructor builds the
 * fallback color used across these models.
 */
package app.nl.galralix.features.inspiration.models.enumeration

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.enumeration.model.EnumerationColorPresentable

data class EnumerationColor (
    @SerializedName("alpha")
    private val _alpha: Int? = null,
    @SerializedName("hex")
    private val _hex: String? = null
) : EnumerationColorPresentable, Serializable
{
    // A missing "alpha" reads as 100.
    override val alpha: Int
        get() = _alpha ?: 100

    // A missing "hex" reads as an empty string.
    override val hex: String
        get() = _hex ?: ""
}
