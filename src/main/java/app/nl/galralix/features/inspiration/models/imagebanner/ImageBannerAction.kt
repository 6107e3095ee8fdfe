/*
 * Holds a banner's link and exposes it as a non-null property.
 */
package app.nl.galralix.features.inspiration.models.imagebanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerActionPresentable

data class ImageBannerAction(
    @SerializedName("link")
    private val _link: String? = null,
) : ImageBannerActionPresentable, Serializable {

    /**
     * A missing or null link becomes an empty string, so readers never see null.
     */
    override val link: String
        get() = _link ?: ""

}
