/*
 * Holds a placeholder image source read by Gson from the "src" key.
 */
package app.nl.galralix.features.inspiration.models.textwithvideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoImagePresentable

class TextWithVideoImage(
    @SerializedName("src")
    private val _src: String? = null
) : TextWithVideoImagePresentable, Serializable {

    /**
     * A null source is returned as an empty string.
     */
    override val src: String
        get() = _src ?: ""
}
