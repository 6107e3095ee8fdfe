/*
 * Gson-mapped button carrying a caption.
 */
package app.nl.galralix.models.resources.hotel

import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName("caption")
    private val _caption: String? = null
) {
    /**
     * A missing or null caption reads as an empty string.
     */
    val caption: String
        get() = _caption.orEmpty()
}
