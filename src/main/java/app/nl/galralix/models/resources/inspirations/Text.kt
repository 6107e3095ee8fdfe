/*
 * One indexed text entry read by Gson, where the getters pass a missing index through orZero and a
 * missing text through orEmpty.
 */
package app.nl.galralix.models.resources.inspirations

import app.nl.galralix.models.resources.orZero
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Text(
    @SerializedName("index")
    private val _index: Int? = null,
    @SerializedName("text")
    private val _text: String? = null
): Serializable {
    val index: Int get() = _index.orZero()
    val text: String get() = _text.orEmpty()
}
