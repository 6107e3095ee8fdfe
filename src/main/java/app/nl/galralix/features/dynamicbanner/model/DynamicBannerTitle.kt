/*
 * Gson model for a dynamic banner title with separate mobile and desktop texts and a color;
 * missing text reads as an empty string.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerColorPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerTitlePresentable

data class DynamicBannerTitle(

    @SerializedName("mobile")
    val _mobile: String? = null,

    @SerializedName("desktop")
    val _desktop: String? = null,

    @SerializedName("color")
    private val _color: DynamicBannerColor? = null,

    ) : Serializable, DynamicBannerTitlePresentable {

    // Each layout uses its own text.
    override val desktop: String
        get() = _desktop ?: ""

    override val mobile: String
        get() = _mobile ?: ""

    /**
     * A missing color falls back to a default DynamicBannerColor, so callers never get null.
     */
    override val color: DynamicBannerColorPresentable
        get() = _color ?: DynamicBannerColor()
}
