/*
 * Pairs a label's text with its colour as read by Gson; TextWithVideo uses it for both the title
 * and the description.
 */
package app.nl.galralix.features.inspiration.models.textwithvideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoColorPresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoLabelPresentable

data class TextWithVideoLabel(
    @SerializedName("color")
    private val _color: TextWithVideoColor? = null,
    @SerializedName("text")
    private val _text: String? = null
) : TextWithVideoLabelPresentable, Serializable {

    /**
     * Without a colour, a fresh TextWithVideoColor is returned, so alpha reads 100 and hex is
     * empty.
     */
    override val color: TextWithVideoColorPresentable
        get() = _color ?: TextWithVideoColor()

    override val text: String
        get() = _text ?: ""
}
