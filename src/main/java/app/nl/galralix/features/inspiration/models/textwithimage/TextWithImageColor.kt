/*
 * Holds a colour as an alpha number and a hex string from JSON. A missing hex becomes an empty
 * string, so consumers must handle a colour with no hex value.
 */
package app.nl.galralix.features.inspiration.models.textwithimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageColorPresentable

data class TextWithImageColor(
    @SerializedName("alpha")
    private val _alpha: Int? = null,
    @SerializedName("hex")
    private val _hex: String? = null,
) : TextWithImageColorPresentable, Serializable {

    // Fully opaque when no alpha is given
    override val alpha: Int
        get() = _alpha ?: 100

    override val hex: String
        get() = _hex ?: ""
}
