/*
 * Gson-mapped color holding a hex string, which reads as empty when the JSON omits it.
 */
package app.nl.galralix.features.whatapp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Color(
    @SerializedName("hex")
    private val _hex: String? = null
) : Serializable {
    val hex: String
        get() = _hex.orEmpty()
}
