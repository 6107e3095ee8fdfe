/*
 * Carries a banner label's mobile and desktop text and its color, read into private backing fields
 * and exposed through the presentable interface.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerColorPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerLabelPresentable

data class DynamicBannerLabel(
    @SerializedName("mobile")
    private val _mobile: String? = null,
    @SerializedName("desktop")
    private val _desktop: String? = null,
    @SerializedName("color")
    private val _color: DynamicBannerColor? = null,
) : Serializable, DynamicBannerLabelPresentable {
    /**
     * Unlike the color, both texts stay null when absent, so callers must handle a missing label.
     */
    override val mobile get() = _mobile
    override val desktop get() = _desktop
    /**
     * A missing color falls back to a default-constructed DynamicBannerColor.
     */
    override val color: DynamicBannerColorPresentable get() = _color ?: DynamicBannerColor()
}
