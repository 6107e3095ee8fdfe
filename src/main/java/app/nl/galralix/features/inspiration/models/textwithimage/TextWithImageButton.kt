/*
 * Models a button's background colour, label and action read from JSON, and swaps in an empty
 * default object for each missing part. The renderer therefore never gets null: a missing colour
 * has alpha 100 and an empty hex, a missing label has empty text, and a missing action has an
 * empty link.
 */
package app.nl.galralix.features.inspiration.models.textwithimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageActionPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageButtonPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageColorPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageLabelPresentable

data class TextWithImageButton(
    @SerializedName("background_color")
    private val _backgroundColor: TextWithImageColor?,
    @SerializedName("label")
    private val _label: TextWithImageLabel?,
    @SerializedName("action")
    private val _action: TextWithImageAction?,
) : TextWithImageButtonPresentable, Serializable {

    /**
     * Each read builds a new default object; nothing is cached.
     */
    override val backgroundColor: TextWithImageColorPresentable
        get() = _backgroundColor ?: TextWithImageColor()

    override val label: TextWithImageLabelPresentable
        get() = _label ?: TextWithImageLabel()

    override val action: TextWithImageActionPresentable
        get() = _action ?: TextWithImageAction()

}
