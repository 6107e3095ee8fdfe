/*
 * Gson-mapped desktop and mobile text; the getters turn the nullable fields into non-null strings.
 */
package app.nl.galralix.models.resources.inspirations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InspirationText(
    @SerializedName("desktop")
    private val _desktop: String? = null,
    @SerializedName("mobile")
    private val _mobile: String? = null
): Serializable {
    val desktop: String get() = _desktop.orEmpty()
    /**
     * A null or empty mobile value falls back to desktop, so mobile is empty only when both are
     * missing or empty.
     */
    val mobile: String get() = _mobile.takeIf { !it.isNullOrEmpty() } ?: desktop
}
