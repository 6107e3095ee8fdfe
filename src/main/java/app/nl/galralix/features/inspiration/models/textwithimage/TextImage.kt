/*
 * Holds an image source read from the JSON "src" key, and returns an empty string instead of null
 * when the key is missing.
 */
package app.nl.galralix.features.inspiration.models.textwithimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageImagePresentable

data class TextImage(
    @SerializedName("src")
    private val _src: String? = null,
) : TextWithImageImagePresentable, Serializable {
    override val src: String
        get() = _src ?: ""
}
