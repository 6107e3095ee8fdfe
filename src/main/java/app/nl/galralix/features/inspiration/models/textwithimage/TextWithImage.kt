/*
 * Models one text-with-image block that Gson reads from JSON and that the component reads through
 * the presentable interface. Image, alignment and index always resolve to a value. Title,
 * description, button and weight stay nullable, so the consumer decides what an absent part means.
 * The nested image, label, button and colour types shown are Serializable too, so the whole tree
 * can be Java-serialized.
 */
package app.nl.galralix.features.inspiration.models.textwithimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageButtonPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageImagePresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageLabelPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImagePresentable

data class TextWithImage(
    @SerializedName("index")
    private val _index: Int?,
    @SerializedName("image")
    private val _image: TextImage?,
    @SerializedName("title")
    private val _title: TextWithImageLabel?,
    @SerializedName("description")
    private val _description: TextWithImageLabel?,
    @SerializedName("button")
    private val _button: TextWithImageButton?,
    @SerializedName("alignment")
    private val _alignment: String?,
    @SerializedName("weight")
    private val _weight: Float?,
) : TextWithImagePresentable,Serializable{

    /**
     * This is outside the presentable interface. A missing index reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    val index: Int
        get() = _index ?: 0

    /**
     * When the image is absent, each read builds a new TextImage whose src is empty, so callers
     * never get null.
     */
    override val imagePresentable: TextWithImageImagePresentable
        get() = _image ?: TextImage()

    /**
     * Title, description and button pass through unchanged, so null here means that part was not
     * in the data.
     */
    override val title: TextWithImageLabelPresentable?
        get() = _title

    override val description: TextWithImageLabelPresentable?
        get() = _description

    override val button: TextWithImageButtonPresentable?
        get() = _button

    // Unknown or missing alignment values fall back to LEFT
    override val alignment: TextWithImagePresentable.TextWithImageAlignment
        get() = when (_alignment) {
            "bottom" -> TextWithImagePresentable.TextWithImageAlignment.BOTTOM
            "top" -> TextWithImagePresentable.TextWithImageAlignment.TOP
            "left" -> TextWithImagePresentable.TextWithImageAlignment.LEFT
            "right" -> TextWithImagePresentable.TextWithImageAlignment.RIGHT
            "in-between" -> TextWithImagePresentable.TextWithImageAlignment.INBETWEEN
            else ->TextWithImagePresentable.TextWithImageAlignment.LEFT
        }

    /**
     * Weight passes through unchanged, with no default and no scaling; null means no weight was
     * supplied.
     */
    override val weight: Float?
        get() = _weight

}
