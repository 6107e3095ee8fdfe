/*
 * Holds deserialized placeholder text and returns it non-null, falling back to an empty string.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Input(
    @SerializedName("placeholder")
    private var _placeholder: String? = null
) : Serializable {

    val placeholder: String
        get() = _placeholder ?: ""

}
