/*
 * Holds a banner image's source, read from the "src" key, and always gives the banner UI a
 * non-null string.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerImagePresentable

data class DynamicBannerImage(
    @SerializedName("src")
    val _src: String? = "",
) : Serializable, DynamicBannerImagePresentable {
    /**
     * A null or missing source comes out as an empty string.
     */
    override val src: String
        get() = _src.orEmpty()
}
