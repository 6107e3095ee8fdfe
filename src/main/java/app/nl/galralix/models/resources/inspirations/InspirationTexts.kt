/*
 * Wraps the list Gson reads from the "app" key, and the getter never returns null.
 */
package app.nl.galralix.models.resources.inspirations

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class InspirationTexts(
    @SerializedName("app")
    private val _app: ArrayList<Text>? = null,
): Serializable {
    /**
     * When the field is null, each read builds a new empty list, so anything added to that list is
     * lost.
     */
    val app: ArrayList<Text> get() = _app ?: arrayListOf()
}
