/*
 * Holds the banner title text in desktop and mobile variants plus a text colour, split by layout
 * the same way as the image model.
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerTitlePresentable

data class InspirationBannerTitle(
    @SerializedName("desktop")
    private val _desktop: String? = null,

    @SerializedName("mobile")
    private val _mobile: String? = null,

    @SerializedName("color")
    private val _color: InspirationBannerColor? = null
) : InspirationBannerTitlePresentable, Serializable {
    /**
     * Both text variants read as empty strings when absent, and neither falls back to the other.
     */
    override val desktop: String
        get() = _desktop ?: ""
    override val mobile: String
        get() = _mobile ?: ""
    /**
     * An absent colour yields a default InspirationBannerColor with alpha 100 and an empty hex.
     */
    override val color: InspirationBannerColorPresentable
        get() = _color ?: InspirationBannerColor()
}
