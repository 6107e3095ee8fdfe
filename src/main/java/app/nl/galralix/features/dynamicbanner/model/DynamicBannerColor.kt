/*
 * Models a banner colour read by Gson and served through DynamicBannerColorPresentable; a missing
 * alpha reads as 100 and a missing hex as an empty string.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerColorPresentable

data class DynamicBannerColor(
    @SerializedName("alpha")
    private val _alpha: Int? = null,

    @SerializedName("hex")
    private val _hex: String? = null,
) : DynamicBannerColorPresentable, Serializable {

    override val alpha: Int
        get() = _alpha ?: 100

    override val hex: String
        get() = _hex ?: ""
}
