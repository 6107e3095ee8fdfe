/*
 * Pairs the mobile and desktop banner images, read from JSON, and gives them to the banner UI
 * without ever returning null.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerImagesPresentable

data class DynamicBannerImages(
    @SerializedName("mobile")
    val _mobile: DynamicBannerImage? = null,
    @SerializedName("desktop")
    var _desktop: DynamicBannerImage? = null,
) : Serializable, DynamicBannerImagesPresentable {
    /**
     * A missing image becomes a DynamicBannerImage with an empty src.
     */
    override val desktop get() = _desktop ?: DynamicBannerImage()
    override val mobile get() = _mobile ?: DynamicBannerImage()
}
