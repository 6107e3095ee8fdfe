/*
 * Holds desktop and mobile header strings parsed by Gson, each read as an empty string when
 * absent.
 */
package app.nl.galralix.models.resources.inspirations

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InspirationHeader(
    @SerializedName("desktop") private val _desktop: String? = null,
    @SerializedName("mobile") private val _mobile: String? = null
): Serializable {
    val dekstop get() = _desktop.orEmpty()

    val mobile get() = _mobile.orEmpty()
}
