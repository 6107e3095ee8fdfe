/*
 * Carries a label colour from Gson as an alpha value and a hex string, with defaults when either
 * key is missing.
 */
package app.nl.galralix.features.inspiration.models.textwithvideo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoColorPresentable

data class TextWithVideoColor(
    @SerializedName("alpha")
    private val _alpha: Int? = null,
    @SerializedName("hex")
    private val _hex: String? = null
) : TextWithVideoColorPresentable, Serializable {
    /**
     * An absent alpha defaults to 100.
     */
    override val alpha: Int
        get() = _alpha ?: 100

    override val hex: String
        get() = _hex ?: ""
}
