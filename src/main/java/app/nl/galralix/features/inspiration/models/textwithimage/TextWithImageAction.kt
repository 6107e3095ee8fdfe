/*
 * Holds the link for a button action, read from the JSON "link" key, and turns a missing or null
 * link into an empty string.
 */
package app.nl.galralix.features.inspiration.models.textwithimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageActionPresentable

data class TextWithImageAction(
    @SerializedName("link")
    private val _link: String? = null,
) : TextWithImageActionPresentable, Serializable {
    override val link: String
        get() = _link ?: ""
}
