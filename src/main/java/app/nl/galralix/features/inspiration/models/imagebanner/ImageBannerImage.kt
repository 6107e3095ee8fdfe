/*
 * Holds a banner's two image sources, one for mobile and one for desktop, both read as non-null
 * strings.
 */
package app.nl.galralix.features.inspiration.models.imagebanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerImagePresentable

data class ImageBannerImage(
    @SerializedName("mobile")
    private val _mobile: String? = null,
    @SerializedName("desktop")
    private val _desktop: String? = null,
) : ImageBannerImagePresentable, Serializable {

    /**
     * Each size falls back to an empty string on its own; desktop never borrows mobile, nor mobile
     * desktop.
     */
    override val mobile: String
        get() = _mobile ?: ""
    override val desktop: String
        get() = _desktop ?: ""

}
