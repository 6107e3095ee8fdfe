/*
 * Wraps the video source that Gson reads from the "src" key for the text-with-video component.
 */
package app.nl.galralix.features.inspiration.models.textwithvideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoVideoPresentable

data class TextVideoVideo(
    @SerializedName("src")
    private val _src: String? = null,
) : TextWithVideoVideoPresentable, Serializable {

    /**
     * A missing source is returned as an empty string, never null.
     */
    override val src: String
        get() = _src ?: ""
}
