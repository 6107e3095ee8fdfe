/*
 * Color model pairing an alpha with a hex string, with a fallback when either key is absent.
 */
package app.nl.galralix.features.inspiration.models.imagebanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerColorPresentable

data class ImageBannerColor(
    @SerializedName("alpha")
    private val _alpha: Int? = null,
    @SerializedName("hex")
    private val _hex: String? = null,
) : ImageBannerColorPresentable, Serializable {

    /**
     * Alpha falls back to 100, not 0, when absent; hex falls back to an empty string.
     */
    override val alpha: Int
        get() = _alpha ?: 100
    override val hex: String
        get() = _hex ?: ""
}
