/*
 * Tag icon given as a drawable key, an image pair or a unicode string; iconType maps it to the
 * matching sealed Type.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagCloudIcon(
        @SerializedName("key")
        private val _key: String? = "",

        @SerializedName("image")
        private val _image: TagCloudImage? = null,

        @SerializedName("unicode")
        private val _unicode: String? = ""
) : Serializable {

    val key: String?
        get() = _key

    val image: TagCloudImage?
        get() = _image

    val unicode: String?
        get() = _unicode

    val iconType : Type
    get() {
       // Checks key, then image, then unicode: a non-null key wins even if empty, an image needs
       // either string non-empty or unicode is tried, and with all null the result is Drawable
       // holding the literal "ic_slider_%s".
       return key?.let {
            Type.Drawable(it)
        } ?: image?.let {
            if (it.default != "" || it.active != "") {
                Type.Image(it)
            } else null
        } ?: unicode?.let {
            Type.Emoji(it)
        } ?: Type.Drawable("ic_slider_%s")
    }

    sealed class Type {
        class Drawable(val key: String) : Type()
        class Image(val image: TagCloudImage) : Type()
        class Emoji(val unicode: String) : Type()
    }
}
