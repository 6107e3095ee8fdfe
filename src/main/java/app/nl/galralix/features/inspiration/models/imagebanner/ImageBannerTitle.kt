/*
 * Title model with separate mobile and desktop strings plus a color, each non-null when read.
 */
package app.nl.galralix.features.inspiration.models.imagebanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerTitlePresentable

data class ImageBannerTitle(
    @SerializedName("mobile")
    private val _mobile: String? = null,
    @SerializedName("desktop")
    private val _desktop: String? = null,
    @SerializedName("color")
    private val _color: ImageBannerColor? = null,
) : ImageBannerTitlePresentable, Serializable {

    override val mobile: String
        get() = _mobile ?: ""

    /**
     * Unlike ImageBannerLabel, there is no shared text to fall back on, so a missing desktop value
     * is empty.
     */
    override val desktop: String
        get() = _desktop ?: ""

    /**
     * Typed as the concrete ImageBannerColor rather than the presentable interface; when absent,
     * it falls back to a default color.
     */
    override val color: ImageBannerColor
        get() = _color ?: ImageBannerColor()


}
