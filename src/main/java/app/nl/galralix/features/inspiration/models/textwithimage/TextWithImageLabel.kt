/*
 * Holds a label's text and colour from JSON. Missing text becomes an empty string, and a missing
 * colour becomes a default TextWithImageColor. A label with no data therefore reads as empty text
 * with alpha 100 and an empty hex.
 */
package app.nl.galralix.features.inspiration.models.textwithimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageColorPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageLabelPresentable

data class TextWithImageLabel(
    @SerializedName("color")
    private val _color: TextWithImageColor? = null,
    @SerializedName("text")
    private val _text: String? = null,
) : TextWithImageLabelPresentable, Serializable {
    override val color: TextWithImageColorPresentable
        get() = _color ?: TextWithImageColor()

    override val text: String
        get() = _text ?: ""
}
